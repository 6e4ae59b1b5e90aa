/*
 * Resumes OfferFlowMapper.emit after a suspension: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of state as the resumption mark, and re-enters emit with a null value
 * and this object.
 */
package my.profile.screen;

import addcredits2.OfferFlowMapper;
import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for OfferFlowMapper.emit.
 */
public final class CollectFlowRetryContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final OfferFlowMapper collector2;

    public CollectFlowRetryContinuation(OfferFlowMapper collector, Continuation2 completion) {
        super(completion);
        this.collector2 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return collector2.emit(null, this);
    }
}
