package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View references for the single-field input layout. getRoot returns the ConstraintLayout passed
 * first.
 */
public final class InputLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText input;

    public InputLayoutBinding(ConstraintLayout root, TextInputEditText input) {
        this.root = root;
        this.input = input;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
