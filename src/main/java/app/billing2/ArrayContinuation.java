/*
 * Holds the suspended state of PurchaseManager.proceed, with fields for a String array and a key
 * alongside the owning manager. invokeSuspend stores the resumed value and calls proceed again
 * with null arguments and this frame.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public String[] id;
    public String key;
    public PurchaseManager target;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ArrayContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.proceed(null, null, this);
    }
}
