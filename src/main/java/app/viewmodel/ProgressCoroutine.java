/*
 * Coroutine block that copies an emitted number onto the password complexity progress bar. invoke
 * unboxes the Number, create stores it in a fresh copy's progress field, and invokeSuspend sets it
 * on the progress bar. Nothing suspends, so each update is applied before invoke returns Unit.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.binding2.PasswordComplexityBinding;

public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int progress;

    public final PasswordComplexityBinding view;

    public ProgressCoroutine(PasswordComplexityBinding weaknessExplanationBinding, Continuation continuation) {
        super(2, continuation);
        this.view = weaknessExplanationBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted and narrowed by intValue, so a Double of 42.9 becomes 42.
        int intValue = ((Number) obj).intValue();
        ProgressCoroutine coroutine = (ProgressCoroutine) create(Integer.valueOf(intValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressCoroutine coroutine = new ProgressCoroutine(this.view, continuation);
        // A new instance per emission keeps each value separate from the template and from other
        // runs.
        coroutine.progress = ((Number) obj).intValue();
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        this.view.progressBar.setProgress(this.progress);
        return Unit.INSTANCE;
    }
}
