/*
 * Minimal frame for PurchaseManager.observe that holds only result and label. invokeSuspend
 * records the resumed value, sets bit 31 of label and calls observe with two nulls and this
 * continuation.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ResultContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.observe(null, null, this);
    }
}
