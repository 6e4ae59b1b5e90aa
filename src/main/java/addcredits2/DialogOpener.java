/*
 * Runs as a suspend lambda that opens an ErrorPurchaseFragment as a child dialog of the
 * AddCreditsFragment it captured. invoke builds a fresh instance through create and runs its body
 * at once. The body never suspends, so it completes in one pass and returns Unit.
 */
package addcredits2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.purchase.error.ErrorPurchaseFragment;

public final class DialogOpener extends SuspendLambda implements Function2 {
    public final AddCreditsFragment this$0;

    public DialogOpener(AddCreditsFragment addCreditsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = addCreditsFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogOpener(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogOpener dialogOpener = (DialogOpener) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped here; because the body never suspends, Unit is
        // what the caller gets either way.
        dialogOpener.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ErrorPurchaseFragment.Companion.getClass();
        // getChildFragmentManager needs the captured fragment to be attached to its host. showNow
        // then adds the dialog synchronously, with a null tag.
        new ErrorPurchaseFragment().showNow(this.this$0.getChildFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
