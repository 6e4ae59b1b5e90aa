/*
 * Suspension frame for PurchaseManager.selectCampaign, which takes only a continuation.
 * invokeSuspend saves the incoming result, sets the top bit of label and hands this frame back to
 * selectCampaign, returning whatever it returns.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public CheckContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.selectCampaign(this);
    }
}
