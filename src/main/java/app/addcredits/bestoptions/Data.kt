/*
 * Pairs the three pack offers with a subtitle string resource.
 */
package app.addcredits.bestoptions

import androidx.annotation.StringRes

internal data class Data(
    val pack: Pack,
    @StringRes val subTitleRestId: Int
)
