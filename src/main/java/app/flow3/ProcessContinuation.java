/*
 * Resumes Scheduler.process: it stores the resume value, sets the resume flag and calls process
 * again with itself.
 */
package app.flow3;

import coroutine.Continuation;
import suspend.Continuation2;

public final class ProcessContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final Scheduler owner;

    public ProcessContinuation(Scheduler scheduler, Continuation continuation) {
        super(continuation);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the state kept in the lower bits of label survives the
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
