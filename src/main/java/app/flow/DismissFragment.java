/*
 * Dismisses the owning dialog fragment each time a Unit signal arrives, using
 * dismissAllowingStateLoss so the call does not throw after the fragment's state has been saved.
 * invoke builds a fresh instance through create and runs it at once.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DismissFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseBindingDialogFragment owner;

    public DismissFragment(BaseBindingDialogFragment baseBindingDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = baseBindingDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before any dismiss.
        ResultKt.throwOnFailure(obj);
        this.owner.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The signal value is dropped; only the owner moves to the new instance.
        return new DismissFragment(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Unit argument fails this cast with ClassCastException.
        return ((DismissFragment) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
