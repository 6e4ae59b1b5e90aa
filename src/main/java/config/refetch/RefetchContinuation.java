/*
 * Continuation for RefetchConfigWorker.doWork. On resume it records the result, flags label and
 * calls doWork again with itself.
 */
package config.refetch;

import com.evrevel.love.dating.meet.friends.config.manager.internal.data.common.worker.RefetchConfigWorker;

public final class RefetchContinuation extends Gc.c_2 {
    public final RefetchConfigWorker worker;
    public int label;
    public Object result;

    public RefetchContinuation(RefetchConfigWorker worker, Ec.d completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits, so a label of 1 becomes Integer.MIN_VALUE + 1
        // before doWork reads it.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
