/*
 * Carries the suspended state of UserPropertiesSyncUseCase.syncUserProperties, including a use
 * case and a MinMaxParams held across suspensions, and re-enters that method with itself when
 * resumed.
 */
package app.data.flow;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationU extends BaseContinuation {
    public final UserPropertiesSyncUseCase owner;
    public UserPropertiesSyncUseCase flow;
    public MinMaxParams params;
    public Object result;
    public int label;

    public ContinuationU(UserPropertiesSyncUseCase UserPropertiesSyncUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = UserPropertiesSyncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed through the sign bit without touching the step number below
        // it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncUserProperties(null, this);
    }
}
