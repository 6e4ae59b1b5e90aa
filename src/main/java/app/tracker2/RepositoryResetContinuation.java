package app.tracker2;

import coroutine.context.Continuation;
import suspension.Continuation2;

/**
 * Resume frame for InstallTracker.awaitInstallGuid. The timestamp field holds a time value that
 * must survive the suspension.
 */
public final class RepositoryResetContinuation extends Continuation2 {
    public long timestamp;
    public InstallTracker repositoryRef;
    public Object result;
    public int state;
    public final InstallTracker repository;

    public RepositoryResetContinuation(InstallTracker installTracker, Continuation continuation) {
        super(continuation);
        this.repository = installTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.awaitInstallGuid(this);
    }
}
