/*
 * Dispatches a list-screen click using the kind fixed at construction, reading the fragment's
 * viewModel only when clicked. Kinds 1 and 2 follow the same pattern: log an event, register a
 * PixelationUpdater under a result key, then navigate with that same key so the opened screen's
 * result reaches the listener.
 */
package app.notifications3

import app.analytics.AnalyticsEvents
import app.core.CursorMapper
import app.sdk.SdkInitCallback
import router.parcel.NavigationRequest
import user.UserModel

/**
 * Click handler of the list screen; [kind] picks the action:
 * 0 reloads the list, 1 and 2 open a screen for the clicked user,
 * any other value signals the search button.
 */
class ActionClickListener(
    private val fragment: BaseListFragment<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        return when (kind) {
            0 -> {
                val vm = fragment.viewModel as NotificationsViewModel
                vm.refresh(true)
            }
            1 -> {
                // The clicked item must be a UserModel here, otherwise the cast throws.
                val user = item as UserModel
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_USER_CLICKED, null)

                // The listener is registered before navigating so that a "user_blocked" result is
                // handled. The key must stay equal to the one given to SdkInitCallback.
                vm.router.setResultListener("user_blocked", PixelationUpdater(vm, user, 1))
                vm.router.navigate(
                    NavigationRequest(
                        null,
                        false,
                        SdkInitCallback(true, user.publicId, "user_blocked"),
                    )
                )
                // Each branch ends in Unit so the when yields Unit for the return.
                Unit
            }
            2 -> {
                val user = item as UserModel
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_USER_CHAT_CLICKED, null)

                // The chat path uses its own key, "chat_user_blocked", passed as resultKey to
                // CursorMapper. PixelationUpdater gets 0 here, where the profile path gives it 1.
                vm.router.setResultListener("chat_user_blocked", PixelationUpdater(vm, user, 0))
                vm.router.navigate(
                    NavigationRequest(
                        null,
                        false,
                        CursorMapper(
                            id = user.publicId,
                            source = "notifications",
                            resultKey = "chat_user_blocked"
                        ),
                    )
                )
                Unit
            }
            else -> {
                val vm = fragment.viewModel as NotificationsViewModel
                vm.analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_SEARCHING_CLICKED, null)

                // events buffers one extra value and has no replay, so an emission with no
                // collector is lost, and one made while the buffer is full is dropped.
                vm.events.tryEmit(Unit)
                Unit
            }
        }
    }
}
