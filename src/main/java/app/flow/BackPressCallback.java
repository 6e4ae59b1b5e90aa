/*
 * Forwards system back presses to the owner's back handler with false; mode 0 treats the owner as
 * a status-bar fragment, mode 1 as a flow fragment.
 */
package app.flow;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;
    public final BaseScreenFragment owner;

    public BackPressCallback(BaseStatusBarFragment baseStatusBarFragment) {
        // Starts enabled, so back presses reach it at once.
        super(true);
        this.mode = 0;
        this.owner = baseStatusBarFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // mode is fixed by the constructor used, so each cast matches the owner passed in.
        switch (this.mode) {
            case 0:
                ((BaseStatusBarFragment) this.owner).getBackHandler().handleBack(false);
                break;
            default:
                ((FlowFragment) this.owner).getBackHandler().handleBack(false);
                break;
        }
    }

    public BackPressCallback(FlowFragment flowFragment) {
        // Starts disabled; it gets no back presses until enabled.
        super(false);
        this.mode = 1;
        this.owner = flowFragment;
    }
}
