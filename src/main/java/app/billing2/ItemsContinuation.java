/*
 * Resumption frame for PurchaseManager.goVisit2, with slots for a source collection, an iterator
 * and a destination collection. invokeSuspend stores the resumed value, sets bit 31 of label and
 * re-enters goVisit2 with this frame.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ItemsContinuation extends ContinuationImpl {
    public PurchaseManager manager;
    public Collection source;
    public Iterator iterator;
    public Collection destination;
    public Object result;
    public int label;
    public final PurchaseManager this$0;

    public ItemsContinuation(final PurchaseManager this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.goVisit2(this);
    }
}
