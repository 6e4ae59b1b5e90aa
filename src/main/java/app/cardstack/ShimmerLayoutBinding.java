/*
 * Wraps the views of a loading placeholder layout so callers reach each one without their own
 * lookups. bind checks the children of an inflated view in a fixed order, throws at the first
 * required ID it can't find, and otherwise builds a binding with kind 1. kind then decides how
 * getRoot casts the stored root.
 */
package app.cardstack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.R;
import com.evrevel.love.dating.meet.friends.ui.kit.ShimmerView;

public final class ShimmerLayoutBinding implements ViewBinding {
    public final View ageView;
    public final View badgeView;
    public final View bioView;
    public final View distanceView;
    public final View footerView;
    public final View headerView;
    /**
     * 0 makes getRoot cast the root to ShimmerView; any other value casts it to ConstraintLayout.
     */
    public final int kind;
    public final View nameView;
    public final View photoView;
    public final ViewGroup root;

    /**
     * Fields are filled by argument position, so the order in which bind passes the looked-up
     * views decides which field holds which view.
     */
    public ShimmerLayoutBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, int i) {
        this.kind = i;
        this.root = viewGroup;
        this.headerView = view;
        this.photoView = view2;
        this.nameView = view3;
        this.ageView = view4;
        this.distanceView = view5;
        this.bioView = view6;
        this.badgeView = view7;
        this.footerView = view8;
    }

    /**
     * view must be a ConstraintLayout, since it becomes the root through that cast, and every
     * listed child must be present.
     */
    public static ShimmerLayoutBinding bind(View view) {
        // i always holds the ID being looked up at that moment, so the exception below names
        // exactly the missing one; if lbl_name is absent, i was just set to R.id.lbl_name when the
        // null came back.
        int i = R.id.header;
        // The header is checked for presence only and is not kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(R.id.header, view)) != null) {
            i = R.id.image_shimmer;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.image_shimmer, view);
            if (imageView != null) {
                i = R.id.lbl_age;
                TextView textView = (TextView) ViewBindings.findChildViewById(R.id.lbl_age, view);
                if (textView != null) {
                    i = R.id.lbl_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.lbl_name, view);
                    if (textView2 != null) {
                        i = R.id.lbl_distance;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.lbl_distance, view);
                        if (textView3 != null) {
                            i = R.id.lbl_bio;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.lbl_bio, view);
                            if (textView4 != null) {
                                i = R.id.lbl_banner;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(R.id.lbl_banner, view);
                                if (textView5 != null) {
                                    i = R.id.lbl_badge;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(R.id.lbl_badge, view);
                                    if (textView6 != null) {
                                        i = R.id.footer;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.footer, view);
                                        if (constraintLayout != null) {
                                            return new ShimmerLayoutBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4, textView5, textView6, constraintLayout, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The cast only changes the static type; a root of the other class would raise
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                return (ShimmerView) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
