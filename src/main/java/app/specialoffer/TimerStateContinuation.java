package app.specialoffer;

import billing.result.SuccessResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SpecialOfferViewModel.handleBillingResult.
 */
public final class TimerStateContinuation extends ContinuationImpl {
    public SpecialOfferViewModel viewModel;
    public SuccessResult label;
    public Object id;
    public int state;
    public final SpecialOfferViewModel owner;

    public TimerStateContinuation(SpecialOfferViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in id. The sign bit of state then marks a resumption, so
        // handleBillingResult continues from the saved step rather than restarting.
        id = obj;
        state |= Integer.MIN_VALUE;
        return owner.handleBillingResult(label, this);
    }
}
