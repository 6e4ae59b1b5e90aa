/*
 * Binds the views of one profile card layout to typed fields. inflate creates the layout, adds it
 * to the parent only on request, and hands the root to bind. bind looks up twenty ids in a fixed
 * order and fails on the first one it cannot find. The private constructor then casts each found
 * view by its position in that same order, so the ids array and the constructor's indices must
 * stay in step.
 */
package app.cardstack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevel.love.dating.meet.friends.R;

/**
 * Binding of one profile card (layout item_profile_card): its photos, texts and the like,
 * dislike, chat and complaint buttons.
 */
public final class ProfileItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView profileImage;
    public final LinearLayout llProfileImages;
    public final ImageView firstImage;
    public final ImageView otherImages;
    public final TextView tvPhotosCount;
    public final ImageView ivOnline;
    public final TextView tvName;
    public final TextView tvAge;
    public final TextView tvAboutMe;
    public final TextView tvLookingFor;
    public final TextView tvSexuality;
    public final TextView tvSexualityValue;
    public final TextView tvRelation;
    public final TextView tvRelationValue;
    public final TextView tvLocation;
    public final TextView tvCountry;
    public final ImageButton btnLike;
    public final ImageButton btnDislike;
    public final ImageButton btnChat;
    public final ImageButton btnComplaint;

    /**
     * views[i] is the view found for the i-th id in bind's array, e.g. views[16] is the
     * R.id.btnLike view; reordering only one side casts the wrong view, giving a
     * ClassCastException or a field holding the wrong widget.
     */
    private ProfileItemBinding(FrameLayout root, View[] views) {
        this.root = root;
        this.profileImage = (ImageView) views[0];
        this.llProfileImages = (LinearLayout) views[1];
        this.firstImage = (ImageView) views[2];
        this.otherImages = (ImageView) views[3];
        this.tvPhotosCount = (TextView) views[4];
        this.ivOnline = (ImageView) views[5];
        this.tvName = (TextView) views[6];
        this.tvAge = (TextView) views[7];
        this.tvAboutMe = (TextView) views[8];
        this.tvLookingFor = (TextView) views[9];
        this.tvSexuality = (TextView) views[10];
        this.tvSexualityValue = (TextView) views[11];
        this.tvRelation = (TextView) views[12];
        this.tvRelationValue = (TextView) views[13];
        this.tvLocation = (TextView) views[14];
        this.tvCountry = (TextView) views[15];
        this.btnLike = (ImageButton) views[16];
        this.btnDislike = (ImageButton) views[17];
        this.btnChat = (ImageButton) views[18];
        this.btnComplaint = (ImageButton) views[19];
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is the card's own root
        // rather than the parent; attachToParent true then needs a non-null parent, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id that the view lacks. */
    public static ProfileItemBinding bind(View rootView) {
        // The position of each id here fixes the index the constructor reads its view from.
        int[] ids = {
            R.id.profileImage, R.id.llProfileImages, R.id.firstImage, R.id.otherImages, R.id.tvPhotosCount,
            R.id.ivOnline, R.id.tvName, R.id.tvAge, R.id.tvAboutMe, R.id.tvLookingFor, R.id.tvSexuality,
            R.id.tvSexualityValue, R.id.tvRelation, R.id.tvRelationValue, R.id.tvLocation, R.id.tvCountry,
            R.id.btnLike, R.id.btnDislike, R.id.btnChat, R.id.btnComplaint,
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // With a root that is not a ViewGroup the lookup finds nothing, so bind throws on the
            // first id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The resource name comes in the form package:type/entry, e.g. ending in
                // id/tvName, so the message names the view the layout lacks.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a FrameLayout; any other root throws ClassCastException here, after
        // every id was found.
        return new ProfileItemBinding((FrameLayout) rootView, views);
    }
}
