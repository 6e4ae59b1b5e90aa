/*
 * On each Unit signal, hands FragmentHelpers an ObjectFactory built with 1, to run once the
 * owner's keyboard is hidden; the signal value itself is not used.
 */
package app.flow;

import app.image.ObjectFactory;
import app.ui.FragmentHelpers;

public final class NavigationHandler extends Gc.i_2 implements Oc.c_2 {
    public final BaseScreenFragment owner;

    public NavigationHandler(BaseScreenFragment baseScreenFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseScreenFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        FragmentHelpers.runAfterKeyboardHidden(this.owner, new ObjectFactory(1));
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        // The argument is dropped; only the owner moves to the new instance.
        return new NavigationHandler(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of any other type fails this cast with ClassCastException.
        return ((NavigationHandler) create((Ac.A_2) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}
