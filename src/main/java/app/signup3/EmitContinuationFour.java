package app.signup3;

import coroutines.SuspendContinuation;

import coroutine.context.Continuation2;

import addcredits2.OfferFlowMapper;

/**
 * Continuation passed down by OfferFlowMapper's emit. On resume it records the result, sets the
 * sign bit of state and re-enters emit with a null value and itself, so emit continues from the
 * state this object holds.
 */
public final class EmitContinuationFour extends SuspendContinuation {
    public final OfferFlowMapper flow;
    public Object result;
    public int state;

    public EmitContinuationFour(OfferFlowMapper offerFlowMapper, Continuation2 continuation) {
        super(continuation);
        this.flow = offerFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Mark the call as resumed before re-entering emit.
        this.state |= Integer.MIN_VALUE;

        return this.flow.emit(null, this);
    }
}
