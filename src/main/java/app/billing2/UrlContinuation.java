/*
 * Frame for the static PurchaseManager.access$queryProductDetails, which takes this continuation,
 * the owning manager and null; the frame also has a slot for a url string. invokeSuspend saves the
 * resumed value and flags label before making that call.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public String url;
    public PurchaseManager target;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public UrlContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PurchaseManager.access$queryProductDetails(this, this.this$0, null);
    }
}
