/*
 * Focus listener shared by the password and dropdown delegates, with kind choosing the behaviour;
 * kind 0 requires a PasswordEndIconDelegate and any other kind a DropdownEndIconDelegate, since
 * the delegate is cast accordingly.
 */
package app.textfield;

import android.view.View;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final EndIconDelegate delegate;

    public DropdownFocusListener(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.delegate = endIconDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                PasswordEndIconDelegate passwordEndIconDelegate = (PasswordEndIconDelegate) this.delegate;
                passwordEndIconDelegate.animateEndIcon(passwordEndIconDelegate.hasFocusAndText());
                return;
            default:
                DropdownEndIconDelegate dropdownEndIconDelegate = (DropdownEndIconDelegate) this.delegate;
                dropdownEndIconDelegate.focused = z;
                dropdownEndIconDelegate.refreshIconState();
                // Losing focus closes the open state and clears dropdownDismissed, so the next
                // toggle after refocusing is not swallowed.
                if (!z) {
                    dropdownEndIconDelegate.setDropdownOpen(false);
                    dropdownEndIconDelegate.dropdownDismissed = false;
                    return;
                }
                return;
        }
    }
}
