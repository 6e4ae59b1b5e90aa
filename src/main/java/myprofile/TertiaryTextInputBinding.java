/*
 * Holds the etName text field of a one-field layout, set once by the constructor, with the
 * LinearLayout root that getRoot returns as the layout's top view.
 */
package myprofile;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the name editor step: its text field.
 */
public final class TertiaryTextInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText etName;

    public TertiaryTextInputBinding(LinearLayout root, TextInputEditText etName) {
        this.root = root;
        this.etName = etName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
