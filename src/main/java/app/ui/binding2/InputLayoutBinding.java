/*
 * View binding for a ConstraintLayout root holding one email TextInputEditText. It only keeps the
 * two references and returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText etEmail;

    /**
     * Both references are stored exactly as given, with no null check.
     */
    public InputLayoutBinding(ConstraintLayout root, TextInputEditText etEmail) {
        this.root = root;
        this.etEmail = etEmail;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
