/*
 * Dispatches one callback by the integer kind given at construction. The receiver and the argument
 * are cast to the types that branch expects, so a mismatched kind, receiver or argument throws
 * ClassCastException. Kinds 0 and 1 handle photo and chat clicks on search profiles. Kind 2
 * handles a click on an in-app notification. Kinds 3 and 4 forward a value to a function receiver,
 * and every other kind starts reward-credit collection on an activity's view model.
 */
package app.search.ui

import app.analytics.AnalyticsEvents
import app.config.RewardCredits
import app.core.CursorMapper
import logging.ErrorLogger
import router.parcel.NavigationRequest
import app.interactions.InteractionEvent
import app.interactions.LikeEvent
import app.interactions.AdsRewardEvent as NotificationEvent
import app.interactions.VisitEvent
import eventmodels.LikeEvent as LikeNotification
import eventmodels.MessageEvent as MessageNotification
import app.presentation.flow.RewardCreditsCollector
import app.sdk.SdkInitCallback
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import user.FlaggedUserItem as UserItem
import fenvelor.FenveLorViewModel

/**
 * The kind must match the receiver: a SearchViewModel for 0 and 1, a FenveLorViewModel for 2,
 * functions for 3 and 4, and AppActivity otherwise.
 */
class SearchEventHandler(val kind: Int, val receiver: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // The result listener is registered under "user_blocked" before navigating. That way
            // it is already in place when the opened profile screen reports back under that key.
            0 -> {
                val item = p1 as UserItem
                val viewModel = receiver as SearchViewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SEARCH_PROFILE_PHOTO_CLICKED, null)
                val action = ComponentsInitContinuation(viewModel, item, 1)
                viewModel.router.setResultListener("user_blocked", action)
                val opts = SdkInitCallback(true, item.publicId, "user_blocked")
                viewModel.router.navigate(NavigationRequest(clearContainer = false, creator = opts))
            }
            // Mirrors kind 0 for the chat button. It uses the key "chat_user_blocked",
            // continuation mode 0, and a CursorMapper that tags the source as "search".
            1 -> {
                val item = p1 as UserItem
                val viewModel = receiver as SearchViewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SEARCH_PROFILE_CHAT_CLICKED, null)
                val action = ComponentsInitContinuation(viewModel, item, 0)
                viewModel.router.setResultListener("chat_user_blocked", action)
                val opts = CursorMapper(item.publicId, "search", "chat_user_blocked")
                viewModel.router.navigate(NavigationRequest(clearContainer = false, creator = opts))
            }
            2 -> {
                val event = p1 as NotificationEvent?
                val eventsViewModel = receiver as FenveLorViewModel
                // A null event is ignored: nothing is logged, cleared or opened.
                if (event != null) {
                    ErrorLogger.d("Use has clicked on the event($event)")
                    // The raw payload picks the label: a like gives "like", a message gives
                    // "message", and anything else is reported as "view".
                    val analyticsParams = mapOf(
                        "notification_type" to when (event.raw) {
                            is LikeNotification -> "like"
                            is MessageNotification -> "message"
                            else -> "view"
                        }
                    )
                    eventsViewModel.analytics.logEventWithParams(
                        AnalyticsEvents.NOTIFICATION_CLICKED,
                        analyticsParams
                    )
                    // The current event is cleared before navigation, whichever screen is opened
                    // next.
                    eventsViewModel.clearCurrentEvent()
                    // This holds whether the event is an InteractionEvent. Those open a
                    // cursor-mapped screen with the source "notification".
                    val sourceName = event is InteractionEvent
                    val opts: NavigationRequest
                    if (sourceName) {
                        val userId = (event as InteractionEvent).raw.userId
                        opts = NavigationRequest(clearContainer = false, creator = CursorMapper(userId.toString(), "notification", null))
                    } else {
                        // Only LikeEvent and VisitEvent continue past here. Any other
                        // non-interaction event throws NoWhenBranchMatchedException from the
                        // click.
                        if (event !is LikeEvent && event !is VisitEvent) {
                            throw NoWhenBranchMatchedException()
                        }
                        val userId = event.raw.userId
                        opts = NavigationRequest(clearContainer = false, creator = SdkInitCallback(true, userId.toString(), null))
                    }
                    eventsViewModel.router.navigate(opts)
                }
            }
            3 -> {
                val cause = p1 as Throwable
                // The error's handler, passed as a function (no caller in the app sets kind 3).
                (receiver as (Throwable) -> Any?).invoke(cause)
            }
            4 -> {
                // Any Number is narrowed with toInt, so 5L becomes 5 and 2.9 becomes 2.
                val value = (p1 as Number).toInt()
                (receiver as (Int) -> Any?).invoke(value)
            }
            else -> {
                // Reached for every kind other than 0 through 4, including negative ones.
                val credits = p1 as RewardCredits
                val appActivity = receiver as AppActivity
                val value = appActivity.viewModel
                value.launchScoped { RewardCreditsCollector(value, credits).collect() }
            }
        }
    }
}
