/*
 * Stores the resume value and label of a suspended WorkerJob.processWork call, and re-enters
 * processWork with itself on resume.
 */
package app.worker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerCollectorA extends ContinuationImpl {

    public Object result;

    public int label;
    public final WorkerJob owner;


    public WorkerCollectorA(WorkerJob owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // null goes in place of the first argument, and this object serves as the continuation.
        return owner.processWork(null, this);
    }
}
