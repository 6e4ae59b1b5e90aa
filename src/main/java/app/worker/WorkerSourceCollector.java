/*
 * Stores the resume value and label of a suspended ConfigSyncJob.updateCounters call, which it
 * calls again with itself when resumed.
 */
package app.worker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.config.sync.ConfigSyncJob;

public final class WorkerSourceCollector extends ContinuationImpl {

    public ConfigSyncJob source;
    public Object result;
    public int label;
    public final ConfigSyncJob owner;


    public WorkerSourceCollector(ConfigSyncJob owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 and keeps the low bits, so label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.updateCounters(this);
    }
}
