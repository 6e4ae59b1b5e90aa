/*
 * Keeps direct references to the settings layout's views, set once in the constructor and never
 * reassigned. getRoot returns the ConstraintLayout that contains them.
 */
package myprofile;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the settings screen: its five options and the toolbar.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * All five option rows share the SettingsOptionView type, so only the field name tells them
     * apart.
     */
    public final SettingsOptionView btAddFriend;
    public final SettingsOptionView btAgreement;
    public final SettingsOptionView btFAQ;
    public final SettingsOptionView btNaming;
    public final SettingsOptionView btSupport;
    public final MaterialToolbar toolbar;

    /**
     * The five SettingsOptionView arguments come in a row, in field order, so passing two of them
     * swapped compiles yet wires each field to the other row.
     */
    public SettingsBinding(ConstraintLayout root, SettingsOptionView btAddFriend, SettingsOptionView btAgreement, SettingsOptionView btFAQ, SettingsOptionView btNaming, SettingsOptionView btSupport, MaterialToolbar toolbar) {
        this.root = root;
        this.btAddFriend = btAddFriend;
        this.btAgreement = btAgreement;
        this.btFAQ = btFAQ;
        this.btNaming = btNaming;
        this.btSupport = btSupport;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
