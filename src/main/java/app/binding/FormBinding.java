/*
 * Holds the views of a form screen: a toolbar, a text input field and a submit button. They sit
 * inside a ConstraintLayout root, which getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements ViewBinding {

    public final MaterialToolbar toolbar;
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final ConstraintLayout root;

    /**
     * The parameters come in the order root, button, input, toolbar. Each has a different type, so
     * arguments given in the wrong order fail to compile.
     */
    public FormBinding(
            ConstraintLayout root,
            MaterialButton submitButton,
            TextInputEditText inputField,
            MaterialToolbar toolbar) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
