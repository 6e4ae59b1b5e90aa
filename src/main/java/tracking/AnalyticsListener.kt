/*
 * Routes user ids, events and user properties to one analytics back end fixed at construction.
 * Every method switches on mode and casts target back to the type its constructor stored, so the
 * two must always match; both are set together and never change. In modes 1 and 2, trackerMask
 * bits decide what is sent: value 1 for Firebase and value 2 for Matchete, and anything not
 * allowed is only logged as a warning. Mode 0 forwards each call to every listener in its set, so
 * a set of single-target listeners gets each call filtered per target.
 */
package tracking

import app.analytics.Event
import app.analytics.Property2
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.events.EventListener
import logging.ErrorLogger
import matchete.MatcheteClient
import utils.filterNotNullValues

/**
 * Sends analytics calls to one target, chosen by [mode]:
 * 0 forwards to every listener of the set, 1 uses Firebase Analytics, 2 uses Matchete.
 */
@Suppress("UNCHECKED_CAST")
class AnalyticsListener : EventListener {
    /**
     * Always 0, 1 or 2, set by the constructor used; it picks the when-branch in each method.
     */
    val mode: Int
    /**
     * Typed as Any, so each branch casts it, and the cast to Set is the unchecked one the class
     * suppresses.
     */
    val target: Any

    constructor(client: MatcheteClient) {
        mode = 2
        target = client
    }

    constructor(analytics: Set<EventListener>) {
        mode = 0
        target = analytics
    }

    constructor(firebaseAnalytics: FirebaseAnalytics) {
        mode = 1
        target = firebaseAnalytics
        // Collection is switched on as soon as the Firebase-backed listener is built.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    // Does nothing.
    private fun logDebug(message: String) {}

    /**
     * Mode 1 passes the id to Firebase, null included; mode 2 has no branch, so the call does
     * nothing there.
     */
    override fun logEvent(userId: String?) {
        when (mode) {
            0 -> {
                ErrorLogger.d("Set user id - $userId")
                // Mode 0 holds the set of listeners given to its constructor.
                for (listener in target as Set<EventListener>) {
                    listener.logEvent(userId)
                }
            }
            1 -> {
                val firebaseAnalytics = target as FirebaseAnalytics
                firebaseAnalytics.setUserId(userId)
            }
        }
    }

    override fun logEventWithParams(event: Event, params: Map<String, *>?) {
        when (mode) {
            0 -> {
                ErrorLogger.d("Track event(${event.name}) with params - $params")
                for (listener in target as Set<EventListener>) {
                    listener.logEventWithParams(event, params)
                }
            }
            1 -> {
                // With trackerMask 3 an event is allowed for both back ends; with 2, Firebase
                // skips it with a warning.
                val allowed = (event.trackerMask and 1) != 0
                val eventName = event.name
                if (!allowed) {
                    ErrorLogger.warn("This event($eventName) will not be sent to Firebase Analytics")
                } else {
                    val bundle = if (params != null) {
                        // The "value" parameter keeps its type, every other one is sent as text.
                        val values = params.filterNotNullValues()
                            .mapValues { (key, value) -> if (key == "value") value else value.toString() }
                        // For example, {"value": 9.99, "step": 2} becomes a bundle with value as a
                        // Double and step as "2"; null params send the event without a bundle.
                        bundleOf(*values.toList().toTypedArray())
                    } else {
                        null
                    }
                    val firebaseAnalytics = target as FirebaseAnalytics
                    firebaseAnalytics.logEvent(eventName, bundle)
                    ErrorLogger.d("Event($eventName) has been sent to Firebase Analytics")
                }
            }
            else -> {
                val allowed = (event.trackerMask and 2) != 0
                val eventName = event.name
                if (!allowed) {
                    ErrorLogger.warn("This event($eventName) will not be sent to Matchete")
                } else {
                    val matcheteClient = target as MatcheteClient
                    matcheteClient.sendInitialEvents(eventName)
                    ErrorLogger.d("Event($eventName) has been sent to Matchete")
                }
            }
        }
    }

    override fun setUserProperty(property: Property2, value: String?) {
        when (mode) {
            0 -> {
                ErrorLogger.d("Set property(${property.name}) with value - $value")
                for (listener in target as Set<EventListener>) {
                    listener.setUserProperty(property, value)
                }
            }
            1 -> {
                val allowed = (property.trackerMask and 1) != 0
                val propertyName = property.name
                if (!allowed) {
                    ErrorLogger.warn("This property($propertyName) will not be set to Firebase Analytics")
                } else {
                    val firebaseAnalytics = target as FirebaseAnalytics
                    firebaseAnalytics.setUserProperty(propertyName, value)
                    ErrorLogger.d("Property($propertyName) has been sent to Firebase Analytics")
                }
            }
            else -> {
                val allowed = (property.trackerMask and 2) != 0
                val propertyName = property.name
                if (!allowed) {
                    ErrorLogger.warn("This property($propertyName) will not be set to Firebase Analytics")
                } else {
                    ErrorLogger.d("Property($propertyName) has not supported in Matchete")
                }
            }
        }
    }
}
