// Stand-in for the app's third analytics tracker (the one an event's trackerMask bit 4 selects),
// whose SDK is not part of this build: the listener it gives drops every event and property.
package trackers

import app.analytics.Event
import app.analytics.Property2
import app.events.EventListener
import javax.inject.Provider

object EventListenerFactory : Provider<Any> {

    override fun get(): Any = object : EventListener {
        override fun logEvent(eventName: String?) {}

        override fun logEventWithParams(event: Event?, params: Map<String, *>?) {}

        override fun setUserProperty(forward: Property2?, param: String?) {}
    }
}
