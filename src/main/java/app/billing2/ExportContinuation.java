/*
 * Frame for the static PurchaseManager.visitVoid, which receives this continuation first, the
 * owning manager second and null third. invokeSuspend records the resumed value and flags label
 * with the sign bit before that call.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public String key;
    public PurchaseManager target;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ExportContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PurchaseManager.visitVoid(this, this.this$0, null);
    }
}
