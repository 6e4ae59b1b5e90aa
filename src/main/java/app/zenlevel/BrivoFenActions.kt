/*
 * Routes the hot-or-not screen's single-argument clicks to its view model by a fixed type code.
 * Types 0 and 3 to 5 emit into view-model flows that buffer one event and drop older ones. Types 1
 * and 2 navigate through the view model's router.
 */
package app.zenlevel

import app.analytics.AnalyticsEvents
import callbacks.ViewModelCallback
import chat.ChatCreator
import app.gallery3.PhotoGalleryTask
import app.brivofen.item.BrivoFenItem
import router.fragmentScreen
import util.AppUtils

// Single-argument click handlers of the hot-or-not screen, chosen by [type].
class BrivoFenActions(private val fragment: BrivoFenFragment, private val type: Int) : Function1<Any?, Unit> {
    /**
     * Only types 1, 2 and 5 read p1, each casting it to BrivoFenItem.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                fragment.viewModel.closeEvents.tryEmit(Unit)
            }
            1 -> {
                val item = p1 as BrivoFenItem
                val viewModel = fragment.viewModel
                val callback = ViewModelCallback(viewModel, 1)
                val router = viewModel.router
                // The listener is registered before navigating, so the chat's "chat_user_blocked"
                // result goes to ViewModelCallback with code 1.
                AppUtils.setResultListener(router, "chat_user_blocked", callback)
                AppUtils.navigateTo(
                    router,
                    fragmentScreen(creator = ChatCreator(item.publicId, "brivofen", "chat_user_blocked"))
                )
            }
            2 -> {
                val item = p1 as BrivoFenItem
                val viewModel = fragment.viewModel
                val photos = item.photos
                // Without photos nothing is logged or opened; the gallery starts at position 0
                // over the current screen.
                if (photos != null) {
                    viewModel.analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_PHOTO_CLICKED, null)
                    val list = ArrayList(photos)
                    val screen = fragmentScreen(
                        clearContainer = false,
                        creator = PhotoGalleryTask(0, "brivofen", list)
                    )
                    AppUtils.navigateTo(viewModel.router, screen)
                }
            }
            3 -> {
                val viewModel = fragment.viewModel
                // Types 3 and 4 clear wasSwiped, then emit the complaint or block dialog event.
                viewModel.wasSwiped = false
                viewModel.showComplaintEvents.tryEmit(Unit)
            }
            4 -> {
                val viewModel = fragment.viewModel
                viewModel.wasSwiped = false
                viewModel.showBlockEvents.tryEmit(Unit)
            }
            5 -> {
                val item = p1 as BrivoFenItem
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_COMPLAINT_CLICKED, null)
                // The card's publicId feeds openComplaintFooter.
                viewModel.profileIdEvents.tryEmit(item.publicId)
            }
            6 -> {
                // Starts a refreshing load, cancelling any pending one.
                fragment.viewModel.loadProfiles(true)
            }
            else -> {
                // Any other type code dismisses the popup, if there is one.
                fragment.popupWindow?.dismiss()
            }
        }
    }
}
