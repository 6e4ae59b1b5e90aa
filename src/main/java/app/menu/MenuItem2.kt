package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of a pick-one menu (e.g. a complaint reason): [id] tells rows apart and is what a tap
 * reports; the row shows [nameRes] and, when set, the icon [titleIconRes].
 */
data class MenuItem2(
    val id: Int,
    @StringRes val nameRes: Int,
    @DrawableRes val titleIconRes: Int?,
)
