package app.interactions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import eventmodels.EventItem

/**
 * An event the events pop-up shows: the server's event it stands for ([raw], which also names the
 * other user and their photo), and the icon and title line the pop-up draws for its kind.
 */
sealed class AdsRewardEvent(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
) {
    abstract val raw: EventItem

    /** The other user: the server's event carries their name and photo. */
    val user: EventItem get() = raw
}
