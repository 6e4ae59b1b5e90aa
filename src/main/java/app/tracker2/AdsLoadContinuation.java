/*
 * Resumption state for GooglePlayDataRepository.fetchInstallReferrer: each resume stores the
 * incoming value in result, sets the sign bit of state to mark a resumed call, and calls
 * fetchInstallReferrer again with itself.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePlayDataRepository owner;

    public AdsLoadContinuation(GooglePlayDataRepository googlePlayDataRepository, Continuation continuation) {
        super(continuation);
        this.owner = googlePlayDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchInstallReferrer(this);
    }
}
