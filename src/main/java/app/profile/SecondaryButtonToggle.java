/*
 * Coroutine body that applies each Boolean it receives to the enabled state of the binding's
 * secondary button. create copies the value into enabled on a fresh instance, which invoke then
 * runs at once before returning Unit.
 */
package app.profile;

import billing.w_2;
import databinding.ButtonBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SecondaryButtonToggle extends SuspendLambda implements Function2 {

    /**
     * Written only in create, on the new instance.
     */
    public boolean enabled;
    public final ButtonBinding binding;


    public SecondaryButtonToggle(ButtonBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SecondaryButtonToggle consumer = new SecondaryButtonToggle(binding, continuation);
        consumer.enabled = (Boolean) obj;
        return consumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        // The getClass call just above throws NullPointerException for a null value, so create
        // never receives one.
        SecondaryButtonToggle consumer = (SecondaryButtonToggle) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.X(obj);

        boolean enabled = this.enabled;

        // false disables the secondary button and true enables it again; the primary button is
        // left alone.
        binding.secondaryButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
