/*
 * Coroutine block that shows a long snackbar on the debug fragment's view, with an action bound to
 * ClickHandler kind 1, which restarts the app. Its Unit argument is ignored. create only binds the
 * same fragment to a new continuation, and invoke runs that copy at once without suspending.
 */
package app.debug;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.android.material.snackbar.Snackbar;

public final class ViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DebugFragment fragment;

    public ViewCoroutine(DebugFragment debugFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = debugFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewCoroutine coroutine = (ViewCoroutine) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DebugFragment debugFragment = this.fragment;
        // requireView throws IllegalStateException when the fragment has no view, so this block
        // must run while the view exists.
        Snackbar snackbar = Snackbar.make(debugFragment.requireView(), 2132017350, Snackbar.LENGTH_LONG);
        snackbar.setAction(2132017703, new ClickHandler(debugFragment, 1));
        snackbar.show();
        return Unit.INSTANCE;
    }
}
