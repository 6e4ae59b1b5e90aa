/*
 * Gives the age editor step's code its LinearLayout root and the age drop-down as public final
 * fields. bind requires both etAge and tilAge under an inflated view and throws with the resource
 * name of the first absent one. It then stores the root and the etAge view as ageList.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrevel.love.dating.meet.friends.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the age editor step (layout fragment_my_profile_editor_age): the drop-down list
 * of ages.
 */
public final class FragmentMyProfileEditorAgeBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatAutoCompleteTextView ageList;

    public FragmentMyProfileEditorAgeBinding(LinearLayout root, AppCompatAutoCompleteTextView ageList) {
        this.root = root;
        this.ageList = ageList;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required id that the view lacks. */
    public static FragmentMyProfileEditorAgeBinding bind(View view) {
        // etAge is looked up first, so when both ids are absent the message names etAge.
        AppCompatAutoCompleteTextView etAge = required(view, R.id.etAge);
        TextInputLayout tilAge = required(view, R.id.tilAge);
        return new FragmentMyProfileEditorAgeBinding((LinearLayout) view, etAge);
    }

    /**
     * The generic return lets each caller choose the view type. A mismatch throws
     * ClassCastException at the assignment in bind, not here.
     */
    private static <T extends View> T required(View parent, int id) {
        T found = ViewBindings.findChildViewById(parent, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return found;
    }
}
