/*
 * Accepts analytics events, by name or with parameters, and user property values.
 */
package app.events;

import app.analytics.Event;
import app.analytics.Property2;

import java.util.Map;

public interface EventListener
{
    void logEvent(String eventName);

    void logEventWithParams(Event event, Map<String, ?> params);

    void setUserProperty(Property2 forward, String param);
}
