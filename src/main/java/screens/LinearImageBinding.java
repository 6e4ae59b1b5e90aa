/*
 * Keeps the views of an avatar chooser: a root LinearLayout, two MaterialButtons and the
 * ShapeableImageView showing the avatar. getRoot hands back the root.
 */
package screens;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of an avatar chooser: the avatar and its select/use buttons.
 */
public final class LinearImageBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btSelect;
    public final MaterialButton btUse;
    public final ShapeableImageView ivAvatar;

    /**
     * The two buttons share a type, so swapping btSelect and btUse at the call site still compiles
     * but wires each action to the other button.
     */
    public LinearImageBinding(LinearLayout root, MaterialButton btSelect, MaterialButton btUse, ShapeableImageView ivAvatar) {
        this.root = root;
        this.btSelect = btSelect;
        this.btUse = btUse;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
