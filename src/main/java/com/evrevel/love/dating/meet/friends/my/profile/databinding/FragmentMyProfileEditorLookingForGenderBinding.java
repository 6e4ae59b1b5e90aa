/*
 * Holds the root layout and the radio group that its constructor receives, and hands the root out
 * through getRoot; there is no bind method, so callers find the radio group themselves and
 * construct the binding.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the looking-for editor step (layout
 * fragment_my_profile_editor_looking_for_gender): its three-choice radio group.
 */
public final class FragmentMyProfileEditorLookingForGenderBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup radioGroup;

    public FragmentMyProfileEditorLookingForGenderBinding(LinearLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
