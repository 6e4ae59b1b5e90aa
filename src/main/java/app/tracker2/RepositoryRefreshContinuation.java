/*
 * Resumption state for InstallTracker.requestWhoAmI: each resume stores its argument in result,
 * sets the high bit of state so the call counts as a resumption, and re-enters requestWhoAmI with
 * itself.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public InstallTracker repositoryRef;
    public Object result;
    public int state;
    public final InstallTracker repository;

    public RepositoryRefreshContinuation(InstallTracker installTracker, Continuation continuation) {
        super(continuation);
        this.repository = installTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.requestWhoAmI(this);
    }
}
