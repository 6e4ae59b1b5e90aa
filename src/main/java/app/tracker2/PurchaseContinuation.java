package app.tracker2;

import coroutine.context.Continuation;
import flows.MutableStateFlow;
import suspension.Continuation2;

/**
 * Resume frame for GooglePlayDataRepository.fetchAndStoreGooglePlayData. The ownerRef and session
 * fields keep the repository and the state flow across a suspension.
 */
public final class PurchaseContinuation extends Continuation2 {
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
