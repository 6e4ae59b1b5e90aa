package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the location editor step (layout fragment_profile_location): its text field.
 */
public final class LocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText etLocation;

    public LocationBinding(LinearLayout root, TextInputEditText etLocation) {
        this.root = root;
        this.etLocation = etLocation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
