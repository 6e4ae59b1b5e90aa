/*
 * One binding class serves three layouts and tells them apart by variant: 0 for the events pop-up
 * card inflated into a parent, 1 for a photo slot card, and 2 for a layout rooted in a
 * FrameLayout. Each constructor fixes variant and fills the shared view fields, and getRoot uses
 * variant to pick and cast the root. In variant 2 the root view is kept in icon and the icon view
 * in root, and getRoot follows that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding implements ViewBinding {

    /**
     * 0, 1 or 2, set by whichever constructor built the binding; getRoot switches on it.
     */
    public final int variant;
    
    public final View root;
    
    public final View actionButton;
    
    public final ShapeableImageView avatar;
    
    public final View icon;
    
    public final TextView title;
    
    public final TextView subtitle;

    public final TextView badge;

    /**
     * Variant 0: each view is stored in the field of the same name.
     */
    public CardItemBinding(View root, ImageButton actionButton, ShapeableImageView avatar, ImageView icon, TextView title, TextView subtitle, TextView badge) {
        this.variant = 0;
        this.root = root;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
    }

    /**
     * Variant 2: the FrameLayout root goes into icon and the parameter named icon goes into root,
     * so getRoot reads icon for this variant.
     */
    public CardItemBinding(FrameLayout root, ImageButton actionButton, ShapeableImageView avatar, TextView title, TextView subtitle, TextView badge, View icon) {
        this.variant = 2;
        this.icon = root;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.root = icon;
    }

    /**
     * Variant 1: root and actionButton are both CardViews, the outer card and the one nested
     * inside it.
     */
    public CardItemBinding(CardView root, ImageView icon, CardView actionButton, ShapeableImageView avatar, TextView title, TextView subtitle, TextView badge) {
        this.variant = 1;
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
    }

    /**
     * The events pop-up's card content, inflated into its parent (the card): name in title, the
     * event's title line in subtitle, the message line in badge, the close button in actionButton.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent attaches the layout to it, so parent itself becomes root and the
        // children are looked up inside it. findViewById returns null for an id it cannot find, so
        // a field can be null here, and a view of another type fails its cast.
        inflater.inflate(app.R.layout.view_events_pop_up_item, parent);
        return new CardItemBinding(parent,
                (ImageButton) parent.findViewById(app.R.id.btnClose),
                (ShapeableImageView) parent.findViewById(app.R.id.ivAvatar),
                (ImageView) parent.findViewById(app.R.id.ivIcon),
                (TextView) parent.findViewById(app.R.id.tvName),
                (TextView) parent.findViewById(app.R.id.tvTitle),
                (TextView) parent.findViewById(app.R.id.tvMessage));
    }

    /**
     * A photo slot of the profile editor's grid (layout item_my_profile_photo): the card, its
     * remove icon, the inner card with the photo, the slot number, the main-photo label and the
     * add sign.
     */
    public static CardItemBinding bind(View view) {
        // Unlike inflate, every child is required: requireView throws NullPointerException for a
        // missing id, and view itself must be a CardView or the cast fails.
        return new CardItemBinding((CardView) view,
                (ImageView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.ivRemovePhoto),
                (CardView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.cvPhoto),
                (ShapeableImageView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.ivPhoto),
                (TextView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.tvPhotoNumber),
                (TextView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.tvMainPhoto),
                (TextView) requireView(view, com.evrevel.love.dating.meet.friends.R.id.tvAddPhoto));
    }

    /**
     * Looks up id among the views below root, not root itself; the error message names the
     * resource, so a layout that lacks the view is easy to spot.
     */
    private static View requireView(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns root as stored, variant 1 casts it to the CardView it holds, and any
        // other variant returns icon, where the variant 2 constructor put the FrameLayout.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return (CardView) root;
            default:
                return (FrameLayout) icon;
        }
    }
}
