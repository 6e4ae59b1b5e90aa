/*
 * Coroutine block that mirrors a Boolean into the settings toggle. create makes a fresh copy
 * holding the value in checked, invoke runs that copy at once, and invokeSuspend sets the switch
 * without animating it. Nothing here suspends, so the work is done by the time invoke returns
 * Unit.
 */
package app.debug;

import app.binding.SettingsBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChipCheckedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean checked;

    public final SettingsBinding binding;

    public ChipCheckedCoroutine(SettingsBinding settingsBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = settingsBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // The Boolean cast throws for a non-Boolean argument before any copy is made.
        ChipCheckedCoroutine coroutine = (ChipCheckedCoroutine) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChipCheckedCoroutine coroutine = new ChipCheckedCoroutine(this.binding, continuation);
        // Each emission gets its own instance, so one value can't overwrite another that is still
        // in use.
        coroutine.checked = ((Boolean) obj).booleanValue();
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        boolean isChecked = this.checked;
        SettingsBinding settingsBinding = this.binding;
        settingsBinding.toggle.setChecked(isChecked);
        // This moves the toggle's drawables straight to the new state, so the thumb doesn't
        // visibly slide when the value is set from code.
        settingsBinding.toggle.jumpDrawablesToCurrentState();
        return Unit.INSTANCE;
    }
}
