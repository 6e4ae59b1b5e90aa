/*
 * Applies a running ValueAnimator's float to the end icon of a PasswordEndIconDelegate: kind 0
 * sets its alpha, and any other kind sets both X and Y scale to the same value. The animator must
 * produce Float values, since getAnimatedValue is cast to Float.
 */
package app.textfield;

import android.animation.ValueAnimator;

public final class EndIconAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PasswordEndIconDelegate delegate;

    public EndIconAnimationListener(PasswordEndIconDelegate passwordEndIconDelegate, int i) {
        this.kind = i;
        this.delegate = passwordEndIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                EndIconDelegate endIconDelegate = this.delegate;
                // getClass forces a NullPointerException right here if the delegate is null.
                endIconDelegate.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                endIconDelegate.endIconView.setAlpha(floatValue);
                return;
            default:
                EndIconDelegate endIconDelegate2 = this.delegate;
                endIconDelegate2.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                endIconDelegate2.endIconView.setScaleX(floatValue2);
                endIconDelegate2.endIconView.setScaleY(floatValue2);
                return;
        }
    }
}
