/*
 * Pairs the match screen's root ConstraintLayout with its like button. The constructor stores both
 * views as given, and getRoot returns the root so generic ViewBinding code can attach the layout.
 */
package screens;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the match screen: its like button.
 */
public final class ButtonPairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btMatchLike;

    public ButtonPairBinding(ConstraintLayout root, MaterialButton btMatchLike) {
        this.root = root;
        this.btMatchLike = btMatchLike;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
