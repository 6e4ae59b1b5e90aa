/*
 * Binds a badge, an avatar, a close button and two text views to one class that serves several
 * root types. state records which root type was stored, and getRoot casts by it. bind builds the
 * state-2 form from a ShimmerView, the six-View constructor builds state 1, and the ViewGroup
 * constructor takes any state.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.R;
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerBinding implements ViewBinding {
    /**
     * 0 means a ConstraintLayout root, 1 any View, and every other value a ShimmerView; getRoot
     * casts accordingly.
     */
    public final int state;
    public final View closeButton;
    public final View badge;
    public final View avatar;
    public final View subtitleText;
    public final View root;
    public final View titleText;

    /**
     * Parameters after root come in the order badge, avatar, closeButton, not the field order. A
     * state of 0 with a non-ConstraintLayout root, or 2 with a non-ShimmerView root, makes getRoot
     * throw ClassCastException.
     */
    public ShimmerBinding(
            ViewGroup root,
            View badge,
            View avatar,
            View closeButton,
            View titleText,
            View subtitleText,
            int state
    ) {
        this.state = state;
        this.root = root;
        this.closeButton = closeButton;
        this.avatar = avatar;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fixes state at 1, so getRoot returns root without a cast.
     */
    public ShimmerBinding(
            View root,
            ImageButton closeButton,
            ShapeableImageView avatar,
            ImageView badge,
            TextView titleText,
            TextView subtitleText
    ) {
        this.state = 1;
        this.root = root;
        this.closeButton = closeButton;
        this.avatar = avatar;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Requires badge, avatar, closeButton, titleText and subtitleText in that order. id always
     * holds the id being tried, so after the first null result it names that view in the
     * exception.
     */
    public static ShimmerBinding bind(View view) {
        int id;

        id = R.id.badge;
        View badge = ViewBindings.a(R.id.badge, view);

        if (badge != null) {
            id = R.id.avatar;
            View avatar = ViewBindings.a(R.id.avatar, view);

            if (avatar != null) {
                id = R.id.closeButton;
                View closeButton = ViewBindings.a(R.id.closeButton, view);

                if (closeButton != null) {
                    id = R.id.titleText;
                    View titleText = ViewBindings.a(R.id.titleText, view);

                    if (titleText != null) {
                        id = R.id.subtitleText;
                        View subtitleText = ViewBindings.a(R.id.subtitleText, view);

                        if (subtitleText != null) {
                            // view is cast to ShimmerView, so a root of another type throws
                            // ClassCastException here even when all five children were found.
                            return new ShimmerBinding(
                                    (ShimmerView) view,
                                    badge,
                                    avatar,
                                    closeButton,
                                    titleText,
                                    subtitleText,
                                    2
                            );
                        }
                    }
                }
            }
        }

        // getResourceName gives a package:type/entry string, so a missing avatar yields a message
        // ending in id/avatar.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public View getRoot() {
        switch (state) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return root;
            default:
                return (ShimmerView) root;
        }
    }

}
