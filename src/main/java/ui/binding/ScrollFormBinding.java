/*
 * View binding for a form inside a ScrollView. It holds two Material buttons, two text inputs and
 * the binding of an included layout, all given to the constructor, and reports the ScrollView as
 * its root.
 */
package ui.binding;

import onboarding.FrameLayoutBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ScrollFormBinding implements ViewBinding {
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextInputEditText etEmail;

    public final TextInputEditText secondInput;

    public final ScrollView rootScrollView;

    /**
     * The included layout keeps its own binding object instead of exposing its views here.
     */
    public final FrameLayoutBinding includedLayout;

    public ScrollFormBinding(
            ScrollView rootScrollView,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            TextInputEditText etEmail,
            TextInputEditText secondInput,
            FrameLayoutBinding includedLayout
    ) {
        this.rootScrollView = rootScrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.etEmail = etEmail;
        this.secondInput = secondInput;
        this.includedLayout = includedLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the ScrollView given to the constructor, the outermost view of this binding.
        return rootScrollView;
    }
}
