/*
 * Stores the resume value and label of a suspended TaskRunner.fetchConfig call, and re-enters
 * fetchConfig with itself when resumed.
 */
package app.worker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.retry.TaskRunner;

public final class WorkerCollectorI extends ContinuationImpl {

    public Object result;

    public int label;
    public final TaskRunner owner;


    public WorkerCollectorI(TaskRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // null goes in place of the first argument, and this object serves as the continuation.
        return owner.fetchConfig(null, this);
    }
}
