package app.notifications3

import app.analytics.AnalyticsEvents
import navigation.navigateToRawData
import navigation.resultReceivedListener
import router.parcel.ScreenFactory
import ui.nav.GuidWaitContinuation

/**
 * Click handler of the list screen; [kind] picks the action:
 * 0 reloads the list, 1 and 2 open a screen for the clicked user,
 * any other value signals the search button.
 */
class ActionClickListener(
    private val fragment: BaseListFragment<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // kind is fixed when the listener is built, so each instance handles only one action.
        return when (kind) {
            0 -> {
                val vm = fragment.viewModel as NotificationsViewModel
                vm.refresh(true)
            }
            1 -> {
                // The item must be a UserModel, or this cast throws.
                val user = item as UserModel
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_USER_CLICKED, null)

                // The listener is registered before navigating so a "user_blocked" result from the
                // opened screen reaches PixelationUpdater. This key must match the one passed to
                // SdkInitCallback.
                vm.router.resultReceivedListener("user_blocked", PixelationUpdater(vm, user, 1))
                vm.router.navigateToRawData(
                    ScreenFactory.create(
                        null,
                        false,
                        SdkInitCallback(true, user.publicId, "user_blocked"),
                        3
                    )
                )
                Unit
            }
            2 -> {
                val user = item as UserModel
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_USER_CHAT_CLICKED, null)

                // "chat_user_blocked" must match requestKey below, or the result never reaches
                // PixelationUpdater.
                vm.router.resultReceivedListener("chat_user_blocked", PixelationUpdater(vm, user, 0))
                vm.router.navigateToRawData(
                    ScreenFactory.create(
                        null,
                        false,
                        GuidWaitContinuation(
                            peerId = user.publicId,
                            source = "notifications",
                            requestKey = "chat_user_blocked"
                        ),
                        3
                    )
                )
                Unit
            }
            else -> {
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_SEARCHING_CLICKED, null)

                // tryEmit does not suspend. If the buffer is full, the click is dropped and the
                // false result is ignored.
                vm.events.tryEmit(Unit)
                Unit
            }
        }
    }
}
