package app.signup3;

import Ac.Unit;

import coroutines.ContinuationImpl;

import functions.Function2;

import app.coroutines.impl.CoroutineSingletons;

import app.ui.binding2.StepsLayoutBinding;

import billing.ResultKt;

import coroutine.context.Continuation2;

/**
 * Coroutine body that mirrors a boolean flow value onto the steps button's enabled state, without
 * suspending.
 */
public final class ButtonEnabledUpdater extends ContinuationImpl implements Function2 {
    public boolean enabled;

    public final StepsLayoutBinding owner;

    public ButtonEnabledUpdater(StepsLayoutBinding stepsLayoutBinding, Continuation2 continuation) {
        super(2, continuation);
        this.owner = stepsLayoutBinding;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ButtonEnabledUpdater buttonEnabledUpdater =
                new ButtonEnabledUpdater(
                        this.owner,
                        (Continuation2) continuation);
        // Unboxing a null value throws NullPointerException, so the upstream value must never be
        // null.
        buttonEnabledUpdater.enabled = ((Boolean) obj).booleanValue();
        return buttonEnabledUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();

        ButtonEnabledUpdater buttonEnabledUpdater =
                (ButtonEnabledUpdater) create(
                        Boolean.valueOf(booleanValue),
                        (Continuation2) obj2);

        Unit unit =
                Unit.INSTANCE;

        // The body runs synchronously, so the button state changes before invoke returns Unit.
        buttonEnabledUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        boolean z = this.enabled;

        StepsLayoutBinding stepsLayoutBinding = this.owner;

        stepsLayoutBinding.button.setEnabled(z);

        return Unit.INSTANCE;
    }
}
