/*
 * Resumes PurchaseManager.connect after a suspension and keeps a request, a DispatchBuilder and a
 * Stream in public fields. invokeSuspend keeps the resumed value in result, marks label and calls
 * connect with a null first argument.
 */
package app.billing2;

import billing.DispatchBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.Stream;

public final class DispatchContinuation extends ContinuationImpl {
    public Object request;
    public DispatchBuilder builder;
    public Stream flow;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public DispatchContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.connect(null, this);
    }
}
