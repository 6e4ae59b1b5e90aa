/*
 * Manages the end icon of a password field, showing it only while the field or the icon has focus
 * and the text is non-empty, or, when the host has suffix text, following the suffix's visibility
 * instead. Showing plays a scale-and-fade set and hiding plays a fade-out, and their listeners
 * flip the host's icon visibility at start and end. Focus changes, text edits and suffix changes
 * all lead into animateEndIcon, which needs setUp to have built the animators.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import app.audience.ClickHandler;
import interpolation.Interpolators;
import motion.MotionResolver;

public final class PasswordEndIconDelegate extends EndIconDelegate {
    public EditText editText;
    public final int longDuration;
    public AnimatorSet animatorSet;
    public ValueAnimator hideAnimator;
    public final int shortDuration;
    public final TimeInterpolator fadeInterpolator;
    public final TimeInterpolator scaleInterpolator;
    public final ClickHandler clickListener = new ClickHandler(this, 10);
    public final DropdownFocusListener focusListener = new DropdownFocusListener(this, 0);

    public PasswordEndIconDelegate(TextInputLayoutHost textInputLayoutHost) {
        super(textInputLayoutHost);
        this.shortDuration = MotionResolver.resolveDuration(textInputLayoutHost.getContext(), 2130969505, 100);
        this.longDuration = MotionResolver.resolveDuration(textInputLayoutHost.getContext(), 2130969505, 150);
        this.fadeInterpolator = MotionResolver.resolveInterpolator(textInputLayoutHost.getContext(), 2130969514, Interpolators.FADE);
        this.scaleInterpolator = MotionResolver.resolveInterpolator(textInputLayoutHost.getContext(), 2130969512, Interpolators.SCALE);
    }

    @Override
    public final void afterEditTextChanged() {
        // With suffix text present, visibility follows onSuffixVisibilityChanged, so text edits
        // are ignored.
        if (endLayout.suffixText != null) {
            return;
        }
        animateEndIcon(hasFocusAndText());
    }

    @Override
    public final int getContentDescriptionRes() {
        return 2132017302;
    }

    @Override
    public final int getIconRes() {
        return 2131231416;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void attachEditText(EditText editText) {
        this.editText = editText;
        // Sets the starting visibility directly, without animation.
        textInputLayout.setEndIconVisible(hasFocusAndText());
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean z) {
        if (endLayout.suffixText == null) {
            return;
        }
        animateEndIcon(z);
    }

    @Override
    public final void setUp() {
        // Show set: scale 0.8 to 1 over the long duration and alpha 0 to 1 over the short one,
        // played together; its kind 0 listener makes the icon visible when the set starts.
        ValueAnimator start = ValueAnimator.ofFloat(0.8f, 1.0f);
        start.setInterpolator(this.scaleInterpolator);
        start.setDuration(this.longDuration);
        start.addUpdateListener(new EndIconAnimationListener(this, 1));
        ValueAnimator fadeInValue = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInValue.setInterpolator(this.fadeInterpolator);
        fadeInValue.setDuration(this.shortDuration);
        fadeInValue.addUpdateListener(new EndIconAnimationListener(this, 0));
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(new Animator[]{start, fadeInValue});
        this.animatorSet.addListener(new EndIconAnimatorListener(this, 0));
        // Hide animator: alpha 1 to 0, whose kind 1 listener makes the icon invisible when it
        // ends.
        ValueAnimator invalidValue = ValueAnimator.ofFloat(1.0f, 0.0f);
        invalidValue.setInterpolator(this.fadeInterpolator);
        invalidValue.setDuration(this.shortDuration);
        invalidValue.addUpdateListener(new EndIconAnimationListener(this, 0));
        this.hideAnimator = invalidValue;
        this.hideAnimator.addListener(new EndIconAnimatorListener(this, 1));
    }

    @Override
    public final void tearDown() {
        View editTextView = this.editText;
        if (!(editTextView == null)) {
            editTextView.post(new com.vungle.ads.internal.session.a_2(this, 10));
        }
    }

    // when the icon already has the target visibility, jump straight to the end of the animation
    public final void animateEndIcon(boolean z) {
        // Computed before any animator starts, because the start and end listeners change the
        // host's visibility.
        boolean z2 = endLayout.isEndIconVisible() == z;
        // A show request while the set is already running does nothing.
        if (z && !this.animatorSet.isRunning()) {
            // Cancelling a running hide animator fires its end callback, which hides the icon, so
            // it has to come before the set starts and makes the icon visible again.
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (z2) {
                this.animatorSet.end();
            }
        } else if (!z) {
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (z2) {
                this.hideAnimator.end();
            }
        }
    }

    public final boolean hasFocusAndText() {
        // False when no EditText is attached; otherwise it needs focus on the field or the icon
        // and at least one character.
        return (!(this.editText == null) && (this.editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0);
    }
}
