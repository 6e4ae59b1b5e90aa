package chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView;

/** View binding of the included list shimmer; its only bound view is its ShimmerView root. */
public final class ListShimmerBinding implements ViewBinding {
    public final ShimmerView root;

    public ListShimmerBinding(ShimmerView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException for a missing include and ClassCastException for another root type. */
    public static ListShimmerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListShimmerBinding((ShimmerView) view);
    }
}
