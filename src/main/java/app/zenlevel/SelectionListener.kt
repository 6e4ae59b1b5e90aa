/*
 * Handles the hot-or-not screen's two-argument callbacks by type code. Type 0 reads a card and a
 * photo position from its arguments. Any other type ignores both arguments and removes the view
 * model's current profile from the shown cards.
 */
package app.zenlevel

import app.analytics.AnalyticsEvents
import app.image.removeFromFlowSet
import app.gallery3.PhotoGalleryTask
import app.brivofen.item.BrivoFenItem
import router.fragmentScreen
import util.AppUtils

// Two-argument callbacks of the hot-or-not screen, chosen by [type]:
// 0 opens the photo gallery at the clicked position, otherwise drops the current profile after a complaint result.
class SelectionListener(private val fragment: BrivoFenFragment, private val type: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val item = p1 as BrivoFenItem
                val position = p2 as Int
                val viewModel = fragment.viewModel
                val photos = item.photos
                // Without photos nothing is logged or opened; the gallery gets a copy of the photo
                // list and starts at the clicked position.
                if (photos != null) {
                    viewModel.analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_PHOTO_BOTTOM_CLICKED, null)
                    val list = ArrayList(photos)
                    val screen = fragmentScreen(
                        clearContainer = false,
                        creator = PhotoGalleryTask(position, "brivofen", list)
                    )
                    AppUtils.navigateTo(viewModel.router, screen)
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Only the card list changes here; neither p1 nor p2 is read.
                viewModel.profilesState.removeFromFlowSet(viewModel.currentProfile)
            }
        }
    }
}
