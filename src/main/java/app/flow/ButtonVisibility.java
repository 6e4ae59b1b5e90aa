/*
 * Applies a boolean to the owner fragment's overlay view, showing it when true and removing it
 * from layout when false. create unboxes the flag into a fresh instance, and invoke runs that
 * instance at once.
 */
package app.flow;

import android.view.View;

public final class ButtonVisibility extends Gc.i_2 implements Oc.c_2 {
    public boolean visible;
    public final BaseScreenFragment owner;

    public ButtonVisibility(BaseScreenFragment baseScreenFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseScreenFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        boolean isVisible = this.visible;
        View overlayView = this.owner.getOverlayView();
        // With no overlay view the flag is dropped without error.
        if (overlayView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so false also frees the view's layout space.
            overlayView.setVisibility(isVisible ? 0 : 8);
        }
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        ButtonVisibility buttonVisibility = new ButtonVisibility(this.owner, continuation);
        // Unboxing a null Boolean throws NullPointerException.
        buttonVisibility.visible = ((Boolean) obj).booleanValue();
        return buttonVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean visible = (Boolean) obj;
        visible.booleanValue();
        return ((ButtonVisibility) create(visible, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}
