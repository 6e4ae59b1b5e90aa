package app.tracker2;

import coroutine.context.Continuation;
import suspension.Continuation2;

/**
 * Resume frame for the static InstallTracker.pollWhoAmI. The tracker is passed explicitly together
 * with this frame.
 */
public final class RepositorySaveContinuation extends Continuation2 {
    public InstallTracker repositoryRef;
    public Object result;
    public int state;
    public final InstallTracker repository;

    public RepositorySaveContinuation(InstallTracker installTracker, Continuation continuation) {
        super(continuation);
        this.repository = installTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return InstallTracker.pollWhoAmI(this.repository, this);
    }
}
