package app.flow;

public final class DismissFragment extends Gc.i_2 implements Oc.c_2 {
    public final BaseBindingDialogFragment owner;

    public DismissFragment(BaseBindingDialogFragment baseBindingDialogFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseBindingDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        // Allowing state loss lets this run after the host state is saved, where plain dismiss
        // would throw.
        this.owner.dismissAllowingStateLoss();
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        return new DismissFragment(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emitted value carries no data; only the event matters.
        return ((DismissFragment) create((Ac.A_2) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}
