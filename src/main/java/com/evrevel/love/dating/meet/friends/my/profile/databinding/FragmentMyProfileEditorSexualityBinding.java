/*
 * Wraps an inflated layout whose root is a LinearLayout and which holds the rgVariants radio
 * group. bind finds the group through the private required helper, then builds the binding from
 * the root and that group.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrevel.love.dating.meet.friends.R;

/**
 * View binding of the sexuality editor step (layout radio_group_other): its radio group.
 */
public final class FragmentMyProfileEditorSexualityBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup rgVariants;

    public FragmentMyProfileEditorSexualityBinding(LinearLayout root, RadioGroup rgVariants) {
        this.root = root;
        this.rgVariants = rgVariants;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required id that the view lacks. */
    public static FragmentMyProfileEditorSexualityBinding bind(View view) {
        // If the view with this id is of another class, the assignment of the generic result
        // throws ClassCastException.
        RadioGroup rgVariants = required(view, R.id.rgVariants);
        // The cast throws ClassCastException when the view passed in is not a LinearLayout.
        return new FragmentMyProfileEditorSexualityBinding((LinearLayout) view, rgVariants);
    }

    private static <T extends View> T required(View parent, int id) {
        T found = ViewBindings.findChildViewById(parent, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return found;
    }
}
