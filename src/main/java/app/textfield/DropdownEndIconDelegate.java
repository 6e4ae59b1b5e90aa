/*
 * Runs the end icon of an exposed-dropdown text field: it binds to an AutoCompleteTextView, opens
 * or closes the popup from icon clicks, touches and accessibility events, and reports the icon
 * active while the field has focus and checked while the popup is open. dropdownDismissed and
 * lastDismissTime are shared with the dismiss and focus listeners so toggleDropdown can drop a
 * toggle that closely follows a dismissal. setUp has to run before setDropdownOpen,
 * afterEditTextChanged, or attachEditText on a non-editable field, because it creates the
 * animators and the accessibility manager those calls dereference.
 */
package app.textfield;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import analytics.AnalyticsTracker;
import animators.AnimatorUpdateHandler;
import app.audience.ClickHandler;
import callbacks.FragmentResultListener;
import interpolation.Interpolators;
import listeners.AnimatorStateListener;
import motion.MotionResolver;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownEndIconDelegate extends EndIconDelegate {
    public AccessibilityManager accessibilityManager;
    public AutoCompleteTextView dropdownView;
    public boolean dropdownDismissed;
    public boolean focused;
    public boolean dropdownOpen;
    /**
     * Long.MAX_VALUE until the first dismissal, which makes the elapsed time in toggleDropdown
     * negative, so no toggle is swallowed before anything has been dismissed.
     */
    public long lastDismissTime;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator interpolator;
    public final ClickHandler clickListener = new ClickHandler(this, 11);
    /**
     * Kind 1 selects the dropdown branch of DropdownFocusListener; kind 0 there casts to
     * PasswordEndIconDelegate and would fail with this delegate.
     */
    public final DropdownFocusListener focusListener = new DropdownFocusListener(this, 1);
    public final FragmentResultListener touchExplorationListener = new FragmentResultListener(this, 27);

    public DropdownEndIconDelegate(TextInputLayoutHost textInputLayoutHost) {
        super(textInputLayoutHost);
        this.lastDismissTime = Long.MAX_VALUE;
        this.fadeInDuration = MotionResolver.resolveDuration(textInputLayoutHost.getContext(), 2130969505, 67);
        this.fadeOutDuration = MotionResolver.resolveDuration(textInputLayoutHost.getContext(), 2130969505, 50);
        this.interpolator = MotionResolver.resolveInterpolator(textInputLayoutHost.getContext(), 2130969514, Interpolators.FADE);
    }

    @Override
    public final void afterEditTextChanged() {
        // With touch exploration on and the field editable, a text change closes the popup unless
        // the end icon holds focus.
        if (this.accessibilityManager.isTouchExplorationEnabled() && AnalyticsTracker.isEditable(this.dropdownView) && !this.endIconView.hasFocus()) {
            this.dropdownView.dismissDropDown();
        }
        // Posting defers the queued task until after the current text-change callback has
        // returned.
        this.dropdownView.post(new com.vungle.ads.internal.session.a_2(this, 11));
    }

    @Override
    public final int getContentDescriptionRes() {
        return 2132017401;
    }

    @Override
    public final int getIconRes() {
        return 2131231413;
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
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean supportsBoxBackgroundMode(int i) {
        // Box background mode 0 is the only value refused.
        return i != 0;
    }

    @Override
    public final boolean isIconActive() {
        return this.focused;
    }

    @Override
    public final boolean isIconChecked() {
        return this.dropdownOpen;
    }

    @Override
    public final void attachEditText(EditText editText) {
        // Only an AutoCompleteTextView can host the popup; any other EditText gets a
        // RuntimeException and nothing is attached.
        if (editText instanceof AutoCompleteTextView) {
            this.dropdownView = (AutoCompleteTextView) editText;
            this.dropdownView.setOnTouchListener(new com.unity3d.ads.adplayer.a_2(this, 3));
            this.dropdownView.setOnDismissListener(new DropdownDismissListener(this));
            this.dropdownView.setThreshold(0);
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.setErrorIconDrawable(null);
            // For a non-editable field under touch exploration, the end icon is marked not
            // important for accessibility (value 2).
            if (!AnalyticsTracker.isEditable(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
                WeakHashMap weakHashMap = ViewCompat.a;
                this.endIconView.setImportantForAccessibility(2);
            }
            textInputLayout.setEndIconVisible(true);
            return;
        }
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void initAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        if (!AnalyticsTracker.isEditable(this.dropdownView)) {
            accessibilityNodeInfoCompat.j(Spinner.class.getName());
        }
        if (Build.VERSION.SDK_INT >= 26 ? accessibilityNodeInfoCompat.a.isShowingHintText() : accessibilityNodeInfoCompat.e(4)) {
            accessibilityNodeInfoCompat.n(null);
        }
    }

    @Override
    public final void handleAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Only a non-editable field with accessibility enabled reacts here.
        if (this.accessibilityManager.isEnabled() && !AnalyticsTracker.isEditable(this.dropdownView)) {
            boolean popupHidden;
            // Event types 32768 and 8 are accessibility-focus and view-focus events; if one
            // arrives while dropdownOpen is true but the popup is no longer showing, the flag is
            // out of step with the view and gets toggled back.
            if ((accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.dropdownOpen) {
                popupHidden = !this.dropdownView.isPopupShowing();
            } else {
                popupHidden = false;
            }
            // Type 1 is a view click, which always toggles; afterwards the dismissal time is
            // stamped, so a second toggle within 300 ms is dropped.
            if (accessibilityEvent.getEventType() == 1 || popupHidden) {
                this.toggleDropdown();
                this.dropdownDismissed = true;
                this.lastDismissTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUp() {
        // Fade-in runs 0 to 1 and fade-out 1 to 0 with the same interpolator; only the fade-out
        // gets a state listener.
        ValueAnimator fadeInValue = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInValue.setInterpolator(this.interpolator);
        fadeInValue.setDuration(this.fadeInDuration);
        fadeInValue.addUpdateListener(new AnimatorUpdateHandler(this, 2));
        this.fadeInAnimator = fadeInValue;
        ValueAnimator invalidValue = ValueAnimator.ofFloat(1.0f, 0.0f);
        invalidValue.setInterpolator(this.interpolator);
        invalidValue.setDuration(this.fadeOutDuration);
        invalidValue.addUpdateListener(new AnimatorUpdateHandler(this, 2));
        this.fadeOutAnimator = invalidValue;
        this.fadeOutAnimator.addListener(new AnimatorStateListener(this, 6));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        // dropdownView is null when attachEditText never accepted a view, so there is nothing to
        // detach.
        AutoCompleteTextView dropdownTextView = this.dropdownView;
        if (!(dropdownTextView == null)) {
            dropdownTextView.setOnTouchListener(null);
            this.dropdownView.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean newValue) {
        // Acts only on a real change, so repeated calls with the same value do not restart the
        // animators.
        if (this.dropdownOpen != newValue) {
            this.dropdownOpen = newValue;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.dropdownView == null) {
            return;
        }
        // a dismissal only swallows the toggle if it happened within the last 300 ms
        long elapsed = System.currentTimeMillis() - this.lastDismissTime;
        if (elapsed < 0L || elapsed > 300L) {
            this.dropdownDismissed = false;
        }
        if (this.dropdownDismissed) {
            this.dropdownDismissed = false;
        } else {
            setDropdownOpen(!this.dropdownOpen);
            if (this.dropdownOpen) {
                this.dropdownView.requestFocus();
                this.dropdownView.showDropDown();
                return;
            }
            this.dropdownView.dismissDropDown();
        }
    }
}
