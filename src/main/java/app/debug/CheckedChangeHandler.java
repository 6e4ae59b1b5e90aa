/*
 * A single checked-change listener serves three screens: kind chooses the action, and target holds
 * the fragment that is cast for that kind. Kind 0 starts a GDPR geography update from the debug
 * view model. Kind 1 rewrites the current filter with the new flag. Any other kind writes the new
 * state into the chats view model's switch state.
 */
package app.debug;

import android.widget.CompoundButton;

import chats.ChatsFragment;
import chats.ChatsViewModel;

import app.filter.UserFilter;

import app.filter2.FilterFragment;
import app.filter2.FilterViewModel;


public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    // 0: debug GDPR switch, 1: filter, otherwise: chats
    public final int kind;

    /**
     * This is cast to DebugFragment, FilterFragment or ChatsFragment according to kind, so a
     * mismatched pair throws ClassCastException on the first toggle.
     */
    public final Object target;

    public CheckedChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                DebugFragment.Companion debugCompanion = DebugFragment.Companion;
                // isPressed skips changes made from code, such as restored state, so only a switch
                // the user is pressing starts the update.
                if (compoundButton.isPressed()) {
                    DebugViewModel debugViewModel = ((DebugFragment) obj2).getViewModel();
                    GdprGeographyUpdaterKt.launchGdprGeographyUpdate(debugViewModel, z);
                }
                break;
            case 1:
                FilterFragment.Companion filterCompanion = FilterFragment.Companion;
                FilterViewModel filterViewModel = ((FilterFragment) obj2).getViewModel();
                UserFilter item = filterViewModel.getCurrentFilter();
                // With no current filter the toggle is ignored. Otherwise copy keeps genders and
                // age and replaces only the third argument with the new checked value.
                if (item != null) {
                    filterViewModel.setCurrentFilter(item.copy(item.getGenders(), item.getAge(), z));
                    break;
                }
                break;
            // Kind 2 was a library internal merged in (Material's chip group checked-state relay): dropped.
            default:
                ChatsFragment.Companion chatsCompanion = ChatsFragment.Companion;
                ChatsViewModel chatsViewModel = ((ChatsFragment) obj2).getViewModel();
                chatsViewModel.getSwitchState().setValue(Boolean.valueOf(z));
                break;
        }
    }
}
