package app.debug;

import android.widget.CompoundButton;

import app.flow.BaseViewModel;

import chats.ChatsFragment;
import chats.ChatsViewModel;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.MaterialCheckable;

import app.dispatch.DispatchHolder;

import app.filter.UserFilter;

import app.filter2.FilterFragment;
import app.filter2.FilterViewModel;

import logging.ScreenLogger;

import app.support.LogDispatcher;
import app.support.ReportingHelper;

/**
 * The target's type depends on kind; a mismatched pair throws ClassCastException on the first
 * change.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    // 0: debug GDPR switch, 1: filter, 2: chip group, otherwise: chats
    public final int kind;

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
                LogDispatcher debugLogger = DebugFragment.logger;
                // Only user presses launch the update, so setting the switch from code does not
                // trigger it.
                if (compoundButton.isPressed()) {
                    DebugViewModel debugViewModel = ((DebugFragment) obj2).getViewModel();
                    BaseViewModel.launchScoped(debugViewModel, null, null, null, new GdprGeographyUpdater(debugViewModel, z, null), 15);
                }
                break;
            case 1:
                ScreenLogger filterLogger = FilterFragment.logger;
                FilterViewModel filterViewModel = ((FilterFragment) obj2).getViewModel();
                UserFilter item = filterViewModel.currentFilter;
                // With no filter loaded yet, the toggle is dropped rather than stored.
                if (item != null) {
                    filterViewModel.currentFilter = UserFilter.copyWith(item, null, null, z, 3);
                    break;
                }
                break;
            case 2:
                Chip chip = (Chip) obj2;
                MaterialCheckable.OnCheckedChangeListener stateListener = chip.onCheckedStateChangeListener;
                if (stateListener != null) {
                    // The state listener must be a DispatchHolder whose target is the chip group;
                    // any other listener throws ClassCastException.
                    CheckableGroup chipGroup = (CheckableGroup) ((DispatchHolder) stateListener).target;
                    // The group is notified only when its selection really changed; unchecking can
                    // be refused when the group requires a selection.
                    if (z ? chipGroup.checkInternal(chip) : chipGroup.uncheckInternal(chip, chipGroup.selectionRequired)) {
                        chipGroup.onCheckedStateChanged();
                    }
                }
                // The chip's own listener runs after the group has been updated, so it sees the
                // group's new state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    break;
                }
                break;
            default:
                ReportingHelper reporting = ChatsFragment.reporting;
                ChatsViewModel chatsViewModel = ((ChatsFragment) obj2).getViewModel();
                // Any other kind treats the target as the chats screen and publishes the new value
                // to the view model.
                chatsViewModel.switchState.setValue(Boolean.valueOf(z));
                break;
        }
    }
}
