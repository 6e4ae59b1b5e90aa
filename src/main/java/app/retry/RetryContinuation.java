/*
 * Holds the paused state of TaskRunner.deleteToken2. On resumption it saves the value in result,
 * sets the sign bit of resultCode with OR so the lower bits survive, and calls deleteToken2 again
 * with itself.
 */
package app.retry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final TaskRunner owner;

    public Object result;

    public int resultCode;

    public RetryContinuation(TaskRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultCode |= Integer.MIN_VALUE;
        return owner.deleteToken2(this);
    }
}
