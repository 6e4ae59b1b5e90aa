/*
 * Keeps references to a ConstraintLayout root, two FrameLayouts and a divider View. The
 * constructor stores them as given and getRoot returns rootLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout frameContainer;
    public final FrameLayout frameOverlay;
    public final View divider;

    /**
     * Order matters: frameContainer comes before frameOverlay and both share a type, so swapping
     * them still compiles.
     */
    public FrameContainerBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameContainer,
            FrameLayout frameOverlay,
            View divider
    ) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.frameOverlay = frameOverlay;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
