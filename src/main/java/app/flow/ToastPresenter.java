/*
 * Shows each received string as a long toast in the owner fragment's context. create stores the
 * string in message on a new instance, and invoke casts the argument and runs that instance at
 * once.
 */
package app.flow;

import android.widget.Toast;

public final class ToastPresenter extends Gc.i_2 implements Oc.c_2 {
    public Object message;
    public final BaseScreenFragment owner;

    public ToastPresenter(BaseScreenFragment baseScreenFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseScreenFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        String str = (String) this.message;
        // requireContext throws IllegalStateException if the fragment is detached; duration 1 is
        // Toast.LENGTH_LONG.
        Toast.makeText(this.owner.requireContext(), str, 1).show();
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        ToastPresenter toastPresenter = new ToastPresenter(this.owner, continuation);
        toastPresenter.message = obj;
        return toastPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument fails this cast with ClassCastException.
        return ((ToastPresenter) create((String) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}
