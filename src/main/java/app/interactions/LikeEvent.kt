/*
 * Wraps a raw like as an AdsRewardEvent carrying the like icon and the info-dialog title resource.
 */
package app.interactions

import app.R
import eventmodels.LikeEvent as RawLike

data class LikeEvent(
    override val raw: RawLike
) : AdsRewardEvent(
    iconRes = R.drawable.ic_like,
    titleRes = R.string.interactions_info_dialog_like_title
) {
    override fun toString() = "Like(raw=$raw)"
}
