package app.specialoffer;

import Ac.Unit;
import app.functions.Function2;
import app.purchase.error.ErrorPurchaseFragment;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import coroutine.context.Continuation2;
import coroutine.internal.ContinuationImpl;

/**
 * Shows the ErrorPurchaseFragment dialog as a child of the fragment.
 */
public final class PromotionDialogLauncher extends ContinuationImpl implements Function2 {
    public final SpecialOfferFragment fragment;

    public PromotionDialogLauncher(SpecialOfferFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        // The emitted Unit is ignored. Only the fragment is carried over to the new instance.
        return new PromotionDialogLauncher(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs synchronously on every emission, so each emission opens another dialog.
        PromotionDialogLauncher continuation = (PromotionDialogLauncher) create((Unit) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ErrorPurchaseFragment.Companion.getClass();
        // showNow commits immediately, so this throws IllegalStateException once the fragment's
        // state is saved. With a null tag, the dialog cannot be found by tag later.
        new ErrorPurchaseFragment().showNow(this.fragment.getChildFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
