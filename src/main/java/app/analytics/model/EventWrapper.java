/*
 * Wraps exactly one EventRecord in a public final field that is set once.
 */
package app.analytics.model;

public final class EventWrapper {
    public final EventRecord event;

    public EventWrapper(EventRecord event) {
        this.event = event;
    }
}
