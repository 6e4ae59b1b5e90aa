/*
 * Resumption state for InstallTracker.pollInstallGuid: a resume stores its argument in result,
 * sets the high bit of state to mark the re-entry, and calls pollInstallGuid with itself;
 * startTime and endTime are untouched here.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryTimedContinuation extends ContinuationImpl {
    public long endTime;
    public InstallTracker repositoryRef;
    public long startTime;
    public Object result;
    public int state;
    public final InstallTracker repository;

    public RepositoryTimedContinuation(InstallTracker installTracker, Continuation continuation) {
        super(continuation);
        this.repository = installTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.pollInstallGuid(this);
    }
}
