package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the relationship status editor step: its radio group.
 */
public final class RadioGroupAltBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup rgChoices;

    public RadioGroupAltBinding(LinearLayout root, RadioGroup rgChoices) {
        this.root = root;
        this.rgChoices = rgChoices;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
