/*
 * Holds the views of an image viewer screen: an image, an ImageViewerView gallery, a toolbar, a
 * caption and a nested footer binding. All sit under the ConstraintLayout root, which getRoot
 * returns.
 */
package app.gallery2;

import onboarding.FrameLayoutBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.ui.kit.cardimagesgallery.ImageViewerView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ImageViewerBinding implements ViewBinding {

    public final ImageView imageView;
    public final ImageViewerView gallery;
    public final MaterialToolbar toolbar;
    public final TextView captionView;
    /**
     * A whole binding nested inside this one, not a single view; the footer's own views are
     * reached through it.
     */
    public final FrameLayoutBinding footer;
    public final ConstraintLayout root;

    /**
     * The root comes first and the footer binding last, and the fields are set in that same order.
     */
    public ImageViewerBinding(
            ConstraintLayout root,
            ImageView imageView,
            ImageViewerView gallery,
            MaterialToolbar toolbar,
            TextView captionView,
            FrameLayoutBinding footer) {
        this.root = root;
        this.imageView = imageView;
        this.gallery = gallery;
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
