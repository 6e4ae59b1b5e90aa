/*
 * Keeps the views of a user shimmer placeholder that were found elsewhere: the constructor stores
 * the ShimmerView root and nine placeholder views as given, and getRoot returns that root.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView;

/**
 * View binding of the included user shimmer: its ShimmerView root and the placeholder items 1 and
 * 7 to 14.
 */
public final class ShimmerSectionBinding implements ViewBinding {
    public final ShimmerView root;
    public final View shimmerItem1;
    public final View shimmerItem7;
    public final View shimmerItem8;
    public final View shimmerItem9;
    public final View shimmerItem10;
    public final View shimmerItem11;
    public final View shimmerItem12;
    public final View shimmerItem13;
    public final View shimmerItem14;

    /**
     * Parameters follow field order, item 1 then items 7 to 14, so views passed out of order end
     * up under the wrong names with no error.
     */
    public ShimmerSectionBinding(ShimmerView root, View shimmerItem1, View shimmerItem7, View shimmerItem8,
                                 View shimmerItem9, View shimmerItem10, View shimmerItem11, View shimmerItem12,
                                 View shimmerItem13, View shimmerItem14) {
        this.root = root;
        this.shimmerItem1 = shimmerItem1;
        this.shimmerItem7 = shimmerItem7;
        this.shimmerItem8 = shimmerItem8;
        this.shimmerItem9 = shimmerItem9;
        this.shimmerItem10 = shimmerItem10;
        this.shimmerItem11 = shimmerItem11;
        this.shimmerItem12 = shimmerItem12;
        this.shimmerItem13 = shimmerItem13;
        this.shimmerItem14 = shimmerItem14;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
