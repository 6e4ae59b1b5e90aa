/*
 * Holds the views of a list screen with a toolbar and a title, plus three overlays: an error view
 * and two nested bindings, one for the shimmer placeholder and one for the progress layer. The
 * constructor keeps each reference as passed, and getRoot returns the ConstraintLayout.
 */
package screens;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import chat.ListShimmerBinding;
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.google.android.material.appbar.MaterialToolbar;
import onboarding.FrameLayoutBinding;

/**
 * View binding of a titled list screen with error, shimmer and progress overlays.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;
    public final TextView tvTitle;
    public final InfoErrorView vError;
    /**
     * shimmerLayout and progressLayout are bindings of included layouts rather than views, so
     * their own views, and their roots, are reached through them.
     */
    public final ListShimmerBinding shimmerLayout;
    public final FrameLayoutBinding progressLayout;

    public ProfileBinding(ConstraintLayout root, RecyclerView recycler, MaterialToolbar toolbar, TextView tvTitle, InfoErrorView vError, ListShimmerBinding shimmerLayout, FrameLayoutBinding progressLayout) {
        this.root = root;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vError = vError;
        this.shimmerLayout = shimmerLayout;
        this.progressLayout = progressLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
