/*
 * Holds fixed references to the views of one expanded-profile layout, so callers reach each view
 * as a field instead of looking it up by id. The constructor fills every field once, and getRoot
 * returns the outer CoordinatorLayout as the layout's root view.
 */
package myprofile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.evrevel.love.dating.meet.friends.ui.kit.imagesgallery.ImagesGalleryView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the expanded profile: photo gallery, photos, groups and the profile texts.
 */
public final class ProfileExpandedBinding implements ViewBinding {
    /**
     * Final and set only by the constructor, so a binding stays tied to the view tree it was built
     * with.
     */
    public final CoordinatorLayout root;
    public final ImageButton btProfileCancel;
    public final MaterialButton btNext;
    /**
     * Typed as plain View, so only View methods such as visibility are reachable without a cast.
     */
    public final View containedIv1;
    public final View containedIv2;
    public final View containedIv3;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references at once.
     */
    public final Group gRight;
    public final Group gUserBack;
    public final Group gUserFront;
    public final Group gUserFrontMap;
    public final ImagesGalleryView galleryProfile;
    public final TextView tvAboutDescription;
    public final TextView tvAge;
    public final TextView tvCountry;
    public final TextView tvDateRegisterDescription;
    public final TextView tvLookFor;
    public final TextView tvNameLabel;
    public final TextView tvUrl;

    /**
     * Arguments are positional and follow the field order. Seven TextViews, four Groups and three
     * Views sit side by side, so swapping two of the same type still compiles but binds the wrong
     * views.
     */
    public ProfileExpandedBinding(CoordinatorLayout root, ImageButton btProfileCancel, MaterialButton btNext, View containedIv1, View containedIv2, View containedIv3, Group gRight, Group gUserBack, Group gUserFront, Group gUserFrontMap, ImagesGalleryView galleryProfile, TextView tvAboutDescription, TextView tvAge, TextView tvCountry, TextView tvDateRegisterDescription, TextView tvLookFor, TextView tvNameLabel, TextView tvUrl) {
        this.root = root;
        this.btProfileCancel = btProfileCancel;
        this.btNext = btNext;
        this.containedIv1 = containedIv1;
        this.containedIv2 = containedIv2;
        this.containedIv3 = containedIv3;
        this.gRight = gRight;
        this.gUserBack = gUserBack;
        this.gUserFront = gUserFront;
        this.gUserFrontMap = gUserFrontMap;
        this.galleryProfile = galleryProfile;
        this.tvAboutDescription = tvAboutDescription;
        this.tvAge = tvAge;
        this.tvCountry = tvCountry;
        this.tvDateRegisterDescription = tvDateRegisterDescription;
        this.tvLookFor = tvLookFor;
        this.tvNameLabel = tvNameLabel;
        this.tvUrl = tvUrl;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
