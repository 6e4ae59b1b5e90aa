/*
 * Keeps the views of a screen layout that were looked up elsewhere, so a screen can reach them as
 * final fields without searching the hierarchy again. The constructor only stores its eleven
 * arguments as given, with no lookup or check, and getRoot returns root.
 */
package screens;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.cardstack.ShimmerLayoutBinding;
import chat.ListShimmerBinding;
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.google.android.material.appbar.MaterialToolbar;
import onboarding.FrameLayoutBinding;

/**
 * View binding of a titled likes screen with the premium badge, three shimmer sections and
 * error/progress overlays.
 */
public final class ToolbarRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvDashLike;
    public final TextView tvPremBadge;
    /**
     * progressLayout, shimmerLayout and section1 to section3 are other bindings, not views, so
     * their views are reached through those bindings' own fields.
     */
    public final FrameLayoutBinding progressLayout;
    public final InfoErrorView vError;
    public final ListShimmerBinding shimmerLayout;
    public final ShimmerLayoutBinding section1;
    public final ShimmerLayoutBinding section2;
    public final ShimmerLayoutBinding section3;

    public ToolbarRecyclerBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView tvTitle, TextView tvDashLike, TextView tvPremBadge, FrameLayoutBinding progressLayout, InfoErrorView vError, ListShimmerBinding shimmerLayout, ShimmerLayoutBinding section1, ShimmerLayoutBinding section2, ShimmerLayoutBinding section3) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvDashLike = tvDashLike;
        this.tvPremBadge = tvPremBadge;
        this.progressLayout = progressLayout;
        this.vError = vError;
        this.shimmerLayout = shimmerLayout;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
    }

    /**
     * The view a host attaches or shows is exactly the root passed to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
