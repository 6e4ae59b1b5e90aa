/*
 * Holds the views of a settings screen: four TextView buttons, one MaterialSwitch and a toolbar,
 * all under the ConstraintLayout root that getRoot returns. Every field is final and is set once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsBinding implements ViewBinding {

    public final MaterialToolbar toolbar;
    public final TextView btnApplovinDebugger;
    public final TextView btnFenlavikDebugger;
    /**
     * The only two-state control here; the binding keeps no copy of its checked state, so read it
     * from the view.
     */
    public final MaterialSwitch toggle;
    public final TextView btnFenlavikAudience;
    public final TextView btnConfig;
    /**
     * Returned from getRoot typed as a plain View, so callers that need ConstraintLayout methods
     * must use this field.
     */
    public final ConstraintLayout root;

    /**
     * Four TextView parameters come in a row. Swapping btnApplovinDebugger, btnConfig,
     * btnFenlavikAudience or btnFenlavikDebugger still compiles but binds the wrong view.
     */
    public SettingsBinding(
            ConstraintLayout root,
            TextView btnApplovinDebugger,
            TextView btnConfig,
            TextView btnFenlavikAudience,
            TextView btnFenlavikDebugger,
            MaterialSwitch toggle,
            MaterialToolbar toolbar) {
        this.root = root;
        this.btnApplovinDebugger = btnApplovinDebugger;
        this.btnConfig = btnConfig;
        this.btnFenlavikAudience = btnFenlavikAudience;
        this.btnFenlavikDebugger = btnFenlavikDebugger;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
