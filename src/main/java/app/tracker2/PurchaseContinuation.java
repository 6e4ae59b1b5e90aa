/*
 * Resumption state for GooglePlayDataRepository.fetchAndStoreGooglePlayData: on resume it records
 * the incoming value, marks state with the sign bit and re-enters that method with itself.
 * ownerRef and session are not touched in this class.
 */
package app.tracker2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public GooglePlayDataRepository ownerRef;
    public MutableStateFlow session;
    public Object result;
    public int state;
    public final GooglePlayDataRepository owner;

    public PurchaseContinuation(GooglePlayDataRepository googlePlayDataRepository, Continuation continuation) {
        super(continuation);
        this.owner = googlePlayDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchAndStoreGooglePlayData(this);
    }
}
