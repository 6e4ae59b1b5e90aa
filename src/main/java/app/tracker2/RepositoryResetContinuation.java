/*
 * Resumption state for InstallTracker.awaitInstallGuid: a resume stores its argument in result,
 * sets the high bit of state to mark the re-entry, and calls awaitInstallGuid with itself;
 * timestamp is untouched here.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResetContinuation extends ContinuationImpl {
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
