/*
 * A coroutine lambda that sets the enabled state of the binding's button from a Boolean. invoke
 * builds a fresh instance through create, which stores the Boolean in enabled. It then runs
 * invokeSuspend once with Unit, and that call applies the value. The body has no suspension point,
 * so the work finishes inside invoke.
 */
package app.signup3;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.binding2.StepsLayoutBinding;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ButtonEnabledUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public final StepsLayoutBinding owner;

    public ButtonEnabledUpdater(StepsLayoutBinding stepsLayoutBinding, Continuation continuation) {
        super(2, continuation);
        this.owner = stepsLayoutBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ButtonEnabledUpdater buttonEnabledUpdater =
                new ButtonEnabledUpdater(
                        this.owner,
                        (Continuation) continuation);
        // Each invocation gets its own instance, so the flag of one call never leaks into another.
        buttonEnabledUpdater.enabled = ((Boolean) obj).booleanValue();
        return buttonEnabledUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();

        ButtonEnabledUpdater buttonEnabledUpdater =
                (ButtonEnabledUpdater) create(
                        Boolean.valueOf(booleanValue),
                        (Continuation) obj2);

        Unit unit =
                Unit.INSTANCE;

        // invokeSuspend's return value is ignored; invoke always answers Unit.
        buttonEnabledUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resume value is a failure result, before the button is touched.
        ResultKt.throwOnFailure(obj);

        boolean z = this.enabled;

        StepsLayoutBinding stepsLayoutBinding = this.owner;

        stepsLayoutBinding.button.setEnabled(z);

        return Unit.INSTANCE;
    }
}
