/*
 * Queues incoming notifications and exposes at most one at a time as currentEvent. Notifications
 * from the scheduler pass only while processing is enabled. Each one is paired with a signal on
 * eventChannel, logged to analytics, possibly skipped, mapped to an AdsRewardEvent and closed
 * automatically after five seconds. Each close goes through clearCurrentEvent, which empties
 * currentEvent and emits the signal that releases the next notification.
 */
package fenvelor

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import logging.ErrorLogger
import app.events.EventListener
import app.interactions.AdsRewardEvent
import app.interactions.LikeEvent
import app.interactions.MediaEvent
import app.interactions.TextEvent
import app.interactions.VisitEvent
import app.notification.ChatReadStatusHandler
import app.notification.NotificationScheduler
import eventmodels.LikeEvent as LikeNotification
import eventmodels.MessageEvent as MessageNotification
import app.config.MessageType
import eventmodels.VisitEvent as ViewNotification
import app.flow.BaseViewModel
import either.asEndOrDefault as getOrDefault
import app.search.ui.SearchEventHandler
import app.interactions.InteractionEvent
import app.usecase.NoParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import router.parcel.Router
import screens.EventsPopUpScreenProvider

class FenveLorViewModel(
    router: Router,
    val analytics: EventListener,
    private val getEventsUseCase: NotificationScheduler,
    private val isEventToBeSkippedUseCase: ChatReadStatusHandler,
    private val fenveLorScreenProvider: EventsPopUpScreenProvider
) : BaseViewModel(router) {

    /**
     * Holds the signals that let notifications through. With this buffer, tryEmit never suspends
     * and never fails, whether or not the consumer is busy.
     */
    private val eventChannel = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Gates the stream: flatMapLatest calls the scheduler again on every change, and queued
     * notifications wait while it is false.
     */
    private val isEnabled = MutableStateFlow(true)

    /**
     * Null means no event is on screen.
     */
    val currentEvent = MutableStateFlow<AdsRewardEvent?>(null)

    /** Whether the screen under the pop-up has a light status bar; BackStackListener keeps it current. */
    var isLightStatusBar = false

    init {
        // Starts the pipeline at construction. Any further call to collectEvents adds another
        // collector and another initial signal.
        collectEvents(false)
    }

    fun clearCurrentEvent() {
        currentEvent.value = null
        // The signal lets zip release the next queued notification.
        eventChannel.tryEmit(Unit)
    }


    fun collectEvents(boolean: Boolean) {

        val events = isEnabled.flatMapLatest { getEventsUseCase(NoParams) }
            .filterNotNull()
            .onEach { event ->
                isEnabled.first { it }
                ErrorLogger.d("New event($event) processing...")
            }

        // Each signal on eventChannel lets the next event through, so only one is shown at a time.
        eventChannel.zip(events) { _, event -> event }
            .onEach { notification ->

                ErrorLogger.d("Trying to display event($notification)")

                val notificationType = when (notification) {
                    is LikeNotification -> "like"
                    is MessageNotification -> "message"
                    is ViewNotification -> "view"
                }
                analytics.logEventWithParams(
                    AnalyticsEvents.NOTIFICATION_RECEIVED,
                    mapOf("notification_type" to notificationType)
                )

                // A failed check counts as "not skipped". A skipped notification emits its own
                // signal, so the queue keeps moving.
                if (isEventToBeSkippedUseCase(notification).getOrDefault(false)) {
                    eventChannel.tryEmit(Unit)
                    return@onEach
                }

                val event = when (notification) {
                    is LikeNotification -> LikeEvent(notification)
                    is ViewNotification -> VisitEvent(notification)
                    is MessageNotification -> when (notification.messageType) {
                        MessageType.Text -> TextEvent(notification)
                        MessageType.Photo, MessageType.PhotoPrivate -> MediaEvent(notification)
                    }
                }
                currentEvent.value = event

                // The pop-up stays up to five seconds. Until this onEach returns, zip holds back
                // the next notification.
                delay(5_000)

                // The event was already closed by the user or by disabling processing.
                if (currentEvent.value !== event) {
                    return@onEach
                }

                ErrorLogger.d("Display process of event($notification) has been canceled due to timeout")

                analytics.logEventWithParams(
                    AnalyticsEvents.NOTIFICATION_CLOSED,
                    mapOf(
                        "notification_type" to notificationType,
                        "notification_closed_by" to "auto"
                    )
                )

                // The user-close path also calls clearCurrentEvent. The identity check above keeps
                // both paths from logging a close for the same event.
                clearCurrentEvent()
            }.launchIn(viewModelScope)

        // The initial signal lets the first notification pass without an earlier close.
        eventChannel.tryEmit(Unit)
    }

    /** The user opened the event: its chat or the user's profile (SearchEventHandler kind 2). */
    fun onEventClicked(event: AdsRewardEvent) = SearchEventHandler(2, this).invoke(event)

    /** The user closed the event: swiped it away, or pressed its close button. */
    fun onEventCloseClicked(event: AdsRewardEvent, bySwipe: Boolean) {
        // Uses the same type labels as the "received" log in collectEvents.
        val notificationType = when (event) {
            is LikeEvent -> "like"
            is VisitEvent -> "view"
            is InteractionEvent -> "message"
        }
        analytics.logEventWithParams(
            AnalyticsEvents.NOTIFICATION_CLOSED,
            mapOf(
                "notification_type" to notificationType,
                "notification_closed_by" to if (bySwipe) "swipe" else "click"
            )
        )
        // Also releases the next notification. The timeout in collectEvents then finds
        // currentEvent changed and logs nothing.
        clearCurrentEvent()
    }

    fun setProcessingEnabled(isEnabled: Boolean) {
        ErrorLogger.d("Event processing has been ${if (isEnabled) "enabled" else "disabled"}")
        // The current event is cleared and a signal is emitted before the flag turns off. The next
        // notification then waits in collectEvents until processing is enabled.
        if (!isEnabled) {
            clearCurrentEvent()
        }
        this.isEnabled.value = isEnabled
    }
}
