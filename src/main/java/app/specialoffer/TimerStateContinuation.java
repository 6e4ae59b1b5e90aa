package app.specialoffer;

import billing.result.SuccessResult;
import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for SpecialOfferViewModel.awaitOffer.
 */
public final class TimerStateContinuation extends SuspendContinuation {
    public SpecialOfferViewModel viewModel;
    public SuccessResult label;
    public Object id;
    public int state;
    public final SpecialOfferViewModel owner;

    public TimerStateContinuation(SpecialOfferViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in id. The sign bit of state then marks a resumption, so
        // awaitOffer continues from the saved step rather than restarting.
        id = obj;
        state |= Integer.MIN_VALUE;
        return SpecialOfferViewModel.awaitOffer(owner, null, this);
    }
}
