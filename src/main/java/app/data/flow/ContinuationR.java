/*
 * Resumes SessionRefreshUseCase.refreshSession after a suspension: the resumed value goes into
 * result and the method is re-entered with this continuation.
 */
package app.data.flow;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationR extends BaseContinuation {
    public final SessionRefreshUseCase owner;
    public Object result;
    public int label;

    public ContinuationR(SessionRefreshUseCase SessionRefreshUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = SessionRefreshUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit leaves the stored step number in the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSession(this);
    }
}
