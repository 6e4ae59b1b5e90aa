/*
 * Applies a boolean to the owner dialog's empty view, making it visible when true and gone when
 * false. create unboxes the flag into a new instance holding the same owner, and invoke runs that
 * instance straight away.
 */
package app.flow;

import android.view.View;

public final class ProgressVisibility extends Gc.i_2 implements Oc.c_2 {
    public boolean visible;
    public final BaseBindingDialogFragment owner;

    public ProgressVisibility(BaseBindingDialogFragment baseBindingDialogFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseBindingDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        boolean z = this.visible;
        View emptyView = this.owner.getEmptyView();
        // If the owner has no empty view, the flag has no effect.
        if (emptyView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so false removes the view from layout, not
            // just from sight.
            emptyView.setVisibility(z ? 0 : 8);
        }
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        ProgressVisibility progressVisibility = new ProgressVisibility(this.owner, continuation);
        // Unboxing throws NullPointerException for a null Boolean.
        progressVisibility.visible = ((Boolean) obj).booleanValue();
        return progressVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean visible = (Boolean) obj;
        visible.booleanValue();
        return ((ProgressVisibility) create(visible, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}
