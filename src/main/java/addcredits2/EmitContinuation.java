/*
 * Holds the resume state for OfferFlowMapper.emit. When the suspended call resumes, invokeSuspend
 * stores the result and calls emit again with this object.
 */
package addcredits2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfferFlowMapper this$0;

    public EmitContinuation(OfferFlowMapper offerFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = offerFlowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before emit is entered again with a null value and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
