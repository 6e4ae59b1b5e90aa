/*
 * Wraps the body type step's inflated layout: bind finds the radio group under the id rgOptions,
 * casts the given view to LinearLayout as the root, and stores both, with getRoot answering that
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrevel.love.dating.meet.friends.R;

/**
 * View binding of the body type editor step (layout fragment_my_profile_editor_body_type): its
 * radio group.
 */
public final class FragmentMyProfileEditorBodyTypeBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup rgEditor;

    public FragmentMyProfileEditorBodyTypeBinding(LinearLayout root, RadioGroup rgEditor) {
        this.root = root;
        this.rgEditor = rgEditor;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required id that the view lacks. */
    public static FragmentMyProfileEditorBodyTypeBinding bind(View view) {
        // The child is looked up before the root cast, so a missing radio group fails with the
        // id-naming exception even when the root is not a LinearLayout.
        RadioGroup rgOptions = required(view, R.id.rgOptions);
        return new FragmentMyProfileEditorBodyTypeBinding((LinearLayout) view, rgOptions);
    }

    /**
     * Generic in its result, so the caller's declared type decides the view class returned.
     */
    private static <T extends View> T required(View parent, int id) {
        T found = ViewBindings.findChildViewById(parent, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return found;
    }
}
