package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Holds the settings screen views; getRoot returns root.
 */
public final class SettingsBinding implements ViewBinding {

    public final MaterialToolbar toolbar;
    public final TextView primaryText;
    public final TextView detailText;
    public final MaterialSwitch toggle;
    public final TextView valueText;
    public final TextView secondaryText;
    public final ConstraintLayout root;

    /**
     * Four TextView parameters come in a row. Swapping primaryText, secondaryText, valueText or
     * detailText still compiles but binds the wrong view.
     */
    public SettingsBinding(
            ConstraintLayout root,
            TextView primaryText,
            TextView secondaryText,
            TextView valueText,
            TextView detailText,
            MaterialSwitch toggle,
            MaterialToolbar toolbar) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
