package controls;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of an included button bar: its LinearLayout root and the one button in it. kind
 * tells which include it was bound from (1 the premium bar, 2 the attach bar).
 */
public final class ButtonLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final int kind;

    public ButtonLayoutBinding(LinearLayout root, MaterialButton button, int kind) {
        this.root = root;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
