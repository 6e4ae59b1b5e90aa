package fenvelor

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import logging.ErrorLogger
import app.events.EventListener
import app.interactions.AdsRewardEvent
import app.interactions.GiftEvent
import app.interactions.LikeEvent
import app.interactions.MediaEvent
import app.interactions.TextEvent
import app.interactions.VisitEvent
import app.notification.ChatReadStatusHandler
import app.notification.NotificationScheduler
import app.notificationmodels.LikeNotification
import app.notificationmodels.MessageNotification
import app.notificationmodels.MessageType
import app.notificationmodels.ViewNotification
import app.flow.BaseViewModel
import billing.getOrDefault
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
    private val analytics: EventListener,
    private val getEventsUseCase: NotificationScheduler,
    private val isEventToBeSkippedUseCase: ChatReadStatusHandler,
    private val fenveLorScreenProvider: EventsPopUpScreenProvider
) : BaseViewModel(router) {

    /**
     * The buffer is effectively unbounded, so tryEmit does not fail while a collector is
     * subscribed. Signals are not replayed to later collectors.
     */
    private val eventChannel = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val isEnabled = MutableStateFlow(true)

    val currentEvent = MutableStateFlow<AdsRewardEvent?>(null)

    /** Whether the screen under the pop-up has a light status bar; BackStackListener keeps it current. */
    var isLightStatusBar = false

    init {
        collectEvents(false)
    }

    fun clearCurrentEvent() {
        currentEvent.value = null
        eventChannel.tryEmit(Unit)
    }


    fun collectEvents(boolean: Boolean) {

        // flatMapLatest restarts getEventsUseCase whenever isEnabled changes.
        val events = isEnabled.flatMapLatest { getEventsUseCase() }
            .filterNotNull()
            .onEach { event ->
                isEnabled.first { it }
                ErrorLogger.d("New event($event) processing...")
            }

        // Each signal on eventChannel lets the next event through, so only one is shown at a time.
        eventChannel.zip(events) { _, event -> event }
            .onEach { notification ->

                ErrorLogger.d("Trying to display event($notification)")

                // Used as an expression with no else, so both whens must cover every notification
                // type.
                val notificationType = when (notification) {
                    is LikeNotification -> "like"
                    is MessageNotification -> "message"
                    is ViewNotification -> "view"
                }
                analytics.logEventWithParams(
                    AnalyticsEvents.NOTIFICATION_RECEIVED,
                    mapOf("notification_type" to notificationType)
                )

                if (isEventToBeSkippedUseCase.handleMessage(notification).getOrDefault(false)) {
                    return@onEach
                }

                val event = when (notification) {
                    is LikeNotification -> LikeEvent(notification)
                    is ViewNotification -> VisitEvent(notification)
                    is MessageNotification -> when (notification.messageType) {
                        MessageType.TEXT -> TextEvent(notification)
                        MessageType.AUDIO, MessageType.VIDEO -> MediaEvent(notification)
                        MessageType.GIFT, MessageType.VIRTUAL_GIFT -> GiftEvent(notification)
                    }
                }
                currentEvent.value = event

                // Each event stays up for five seconds before it is closed automatically and the
                // next one is released.
                delay(5_000)

                ErrorLogger.d("Display process of event($notification) has been canceled due to timeout")

                analytics.logEventWithParams(
                    AnalyticsEvents.NOTIFICATION_CLOSED,
                    mapOf(
                        "notification_type" to notificationType,
                        "notification_closed_by" to "auto"
                    )
                )

                // The emitted signal lets zip take the next event.
                clearCurrentEvent()
            }.launchIn(viewModelScope)

        // The first signal lets the first event through the zip.
        eventChannel.tryEmit(Unit)
    }

    fun setProcessingEnabled(isEnabled: Boolean) {
        ErrorLogger.d("Event processing has been ${if (isEnabled) "enabled" else "disabled"}")
        // Clears the event that is showing before the flag changes.
        if (!isEnabled) {
            clearCurrentEvent()
        }
        this.isEnabled.value = isEnabled
    }
}
