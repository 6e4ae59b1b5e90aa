package host;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the activity root: the host frame, the root layout and the loading overlay.
 */
public final class ActivityRootBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout activityHost;
    public final ConstraintLayout container;
    public final FrameLayout vLoading;

    public ActivityRootBinding(ConstraintLayout root, FrameLayout activityHost, ConstraintLayout container, FrameLayout vLoading) {
        this.root = root;
        this.activityHost = activityHost;
        this.container = container;
        this.vLoading = vLoading;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
