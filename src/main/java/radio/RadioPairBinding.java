/*
 * Holds the two views of a two-choice step's layout, the root LinearLayout and its RadioGroup;
 * getRoot returns that root for attaching.
 */
package radio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a two-choice step: its radio group.
 */
public final class RadioPairBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The group holding the step's radio buttons, where the choice is made.
     */
    public final RadioGroup radioGroup;

    public RadioPairBinding(LinearLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
