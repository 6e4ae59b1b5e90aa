/*
 * Saves where ProfileRefreshUseCase.refreshProfile stopped, and on resumption stores the incoming
 * value in result and calls that method again with this same object.
 */
package app.data.flow;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationB extends BaseContinuation {
    public int label;
    public final ProfileRefreshUseCase owner;
    public Object result;

    public ContinuationB(ProfileRefreshUseCase profileRefreshUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = profileRefreshUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the step number kept in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshProfile(this);
    }
}
