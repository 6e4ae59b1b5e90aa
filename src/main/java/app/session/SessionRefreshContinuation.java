/*
 * Resumption state for EventsHolder.refresh: on resume it saves the incoming value in result,
 * flags state, and re-enters refresh with fixed false and zero arguments plus itself as the
 * continuation.
 */
package app.session;

import coroutine.context.Continuation;
import suspension.Continuation2;

public final class SessionRefreshContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final EventsHolder events;

    public SessionRefreshContinuation(EventsHolder eventsHolder, Continuation continuation) {
        super(continuation);
        this.events = eventsHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.events.refresh(false, false, 0, 0, 0, 0, this);
    }
}
