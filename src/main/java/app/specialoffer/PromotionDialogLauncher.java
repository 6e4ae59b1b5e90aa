/*
 * Coroutine body that opens an ErrorPurchaseFragment dialog inside the given fragment's child
 * fragment manager. invoke builds a fresh instance through create and runs its body right away.
 * invokeSuspend first rethrows a failed result, then shows the dialog.
 */
package app.specialoffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.purchase.error.ErrorPurchaseFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows the ErrorPurchaseFragment dialog as a child of the fragment.
 */
public final class PromotionDialogLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpecialOfferFragment fragment;

    public PromotionDialogLauncher(SpecialOfferFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PromotionDialogLauncher(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit, or the cast throws ClassCastException; it carries no
        // data, and create ignores it.
        PromotionDialogLauncher continuation = (PromotionDialogLauncher) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ErrorPurchaseFragment.Companion.getClass();
        // showNow commits the fragment transaction immediately instead of scheduling it, so it
        // needs the main thread; the tag is null.
        new ErrorPurchaseFragment().showNow(this.fragment.getChildFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
