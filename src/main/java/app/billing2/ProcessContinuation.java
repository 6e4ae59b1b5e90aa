/*
 * Suspension frame for PurchaseManager.attach, keeping a request, a response and a Session between
 * resumptions. invokeSuspend saves the resumed value, flags label and calls attach with a null
 * argument and this frame.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.Session;

public final class ProcessContinuation extends ContinuationImpl {
    public Object request;
    public Object response;
    public Session session;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ProcessContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.attach(null, this);
    }
}
