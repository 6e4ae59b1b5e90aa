package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevel.love.dating.meet.friends.R;

/**
 * View binding of the gender editor step (layout fragment_my_profile_editor_gender): its radio
 * group of the two genders.
 */
public final class FragmentMyProfileEditorGenderBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup radioGroup;

    public FragmentMyProfileEditorGenderBinding(LinearLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the radio group when the view lacks it. */
    public static FragmentMyProfileEditorGenderBinding bind(View view) {
        RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.radioGroup));
        }
        return new FragmentMyProfileEditorGenderBinding((LinearLayout) view, radioGroup);
    }
}
