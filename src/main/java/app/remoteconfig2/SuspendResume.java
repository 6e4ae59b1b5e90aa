/*
 * Keeps the suspended state of ConfigSyncJob.fetchAndActivateConfig, holding its resume value and
 * label, and restarts that call with itself when resumed.
 */
package app.remoteconfig2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.config.sync.ConfigSyncJob;

public final class SuspendResume extends ContinuationImpl {

    public Object result;

    public int label;
    public ConfigSyncJob source;
    public boolean flag;
    public final ConfigSyncJob owner;


    public SuspendResume(ConfigSyncJob owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Resumes with false as the first argument, not with any value held in flag.
        return owner.fetchAndActivateConfig(false, this);
    }
}
