/*
 * Checks that AnalyticsListener passes each kind of call to every EventListener in its set, in the
 * order the calls were made.
 */
package tracking

import app.analytics.AnalyticsEvents
import app.analytics.Event
import app.analytics.Property2
import app.events.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsListenerTest {

    /**
     * Records each call as a string, so one list comparison checks the arguments and the order
     * together.
     */
    private class Recorder : EventListener {
        val calls = mutableListOf<String>()
        override fun logEvent(eventName: String?) { calls += "user $eventName" }
        override fun logEventWithParams(event: Event, params: Map<String, *>?) { calls += "${event.name} $params" }
        override fun setUserProperty(forward: Property2, param: String?) { calls += "${forward.name}=$param" }
    }

    @Test
    fun everyTrackerOfTheSetGetsEachCall() {
        val first = Recorder()
        val second = Recorder()
        val analytics = AnalyticsListener(setOf<EventListener>(first, second))
        analytics.logEvent("42")
        analytics.logEventWithParams(AnalyticsEvents.PAYMENT, mapOf("payment_status" to "success"))
        analytics.setUserProperty(Property2("gender"), "woman")
        // PAYMENT is expected to appear as payment, and Recorder prints the map in Kotlin's
        // {key=value} form.
        val expected = listOf("user 42", "payment {payment_status=success}", "gender=woman")
        assertEquals(expected, first.calls)
        assertEquals(expected, second.calls)
    }
}
