/*
 * Animator callbacks that switch the end icon's visibility on the host layout: kind 0 shows it
 * when an animation starts and kind 1 hides it when one ends, while every other start or end falls
 * through to the adapter's empty handlers. Android also calls onAnimationEnd when a running
 * animator is cancelled, so cancelling a kind 1 animator hides the icon too.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PasswordEndIconDelegate delegate;

    public EndIconAnimatorListener(PasswordEndIconDelegate passwordEndIconDelegate, int i) {
        this.kind = i;
        this.delegate = passwordEndIconDelegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                this.delegate.endLayout.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.delegate.endLayout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
