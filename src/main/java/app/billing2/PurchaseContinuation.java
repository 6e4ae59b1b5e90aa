/*
 * Resumes PurchaseManager.cacheFor and has slots for a billing-library Purchase and two
 * PurchaseManager references. invokeSuspend stores the value handed in, ORs the sign bit into
 * label and re-enters cacheFor with null and this frame.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public Purchase purchase;
    public PurchaseManager target;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public PurchaseContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.cacheFor(null, this);
    }
}
