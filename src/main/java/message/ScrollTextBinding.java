package message;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import onboarding.FrameLayoutBinding;

/**
 * View binding of a message form in a scroll view: save button, message field and the loading
 * overlay.
 */
public final class ScrollTextBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton btSave;
    public final TextInputEditText etMsg;
    public final FrameLayoutBinding shLayout;

    public ScrollTextBinding(ScrollView root, MaterialButton btSave, TextInputEditText etMsg, FrameLayoutBinding shLayout) {
        this.root = root;
        this.btSave = btSave;
        this.etMsg = etMsg;
        this.shLayout = shLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
