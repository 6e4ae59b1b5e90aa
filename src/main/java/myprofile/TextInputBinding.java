/*
 * Holds the single etAboutMe text field beside the LinearLayout root that getRoot returns. Both
 * fields are final and are set only in the constructor.
 */
package myprofile;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of a one-field text editor step: its text field.
 */
public final class TextInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText etAboutMe;

    public TextInputBinding(LinearLayout root, TextInputEditText etAboutMe) {
        this.root = root;
        this.etAboutMe = etAboutMe;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
