/*
 * When the dropdown popup closes, marks the delegate as just dismissed with the current time and
 * clears its open state; toggleDropdown then swallows one toggle that arrives within 300 ms of
 * that time.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate delegate;

    public DropdownDismissListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.delegate;
        dropdownEndIconDelegate.dropdownDismissed = true;
        dropdownEndIconDelegate.lastDismissTime = System.currentTimeMillis();
        dropdownEndIconDelegate.setDropdownOpen(false);
    }
}
