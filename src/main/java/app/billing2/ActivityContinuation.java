/*
 * Resumption frame for PurchaseManager.validateSchema: invokeSuspend records the value the
 * suspension produced, flags label and re-enters validateSchema with null for both ordinary
 * arguments and this frame as its continuation.
 */
package app.billing2;

import android.app.Activity;
import billing.ProductOffer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public Activity activity;
    public ProductOffer details;
    public PurchaseManager target;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ActivityContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only bit 31. A label of 1 becomes 0x80000001, so its
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this$0.validateSchema(null, null, this);
    }
}
