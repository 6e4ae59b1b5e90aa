/*
 * Holds the image gallery screen's views as public final fields, each set once by the constructor
 * from views the caller has already found. Nothing is looked up or checked here, and getRoot hands
 * back root for whatever attaches the binding.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import controls.ButtonLayoutBinding;
import profile.ShimmerBinding;

/**
 * View binding of the image gallery screen: files list, unlimited-album switch, the attach button
 * include, error view and shimmer.
 */
public final class ImagesGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btNext;
    /**
     * A ConstraintLayout Group shows or hides all of its referenced views together through its own
     * visibility.
     */
    public final Group filesGroup;
    public final ImageView ivPremiumDesc;
    public final RecyclerView recycler;
    public final SwitchMaterial sUnlimitedAlbum;
    public final TextView tvHeader;
    /**
     * A binding object rather than a View, kept whole for the included button layout.
     */
    public final ButtonLayoutBinding buttonPair;
    public final InfoErrorView vError;
    /**
     * Also a nested binding, for the shimmer placeholder, not a View.
     */
    public final ShimmerBinding viewState;

    /**
     * Each argument is stored as given, in declared field order; a null is kept, not rejected.
     */
    public ImagesGalleryBinding(ConstraintLayout root, MaterialButton btNext, Group filesGroup, ImageView ivPremiumDesc, RecyclerView recycler, SwitchMaterial sUnlimitedAlbum, TextView tvHeader, ButtonLayoutBinding buttonPair, InfoErrorView vError, ShimmerBinding viewState) {
        this.root = root;
        this.btNext = btNext;
        this.filesGroup = filesGroup;
        this.ivPremiumDesc = ivPremiumDesc;
        this.recycler = recycler;
        this.sUnlimitedAlbum = sUnlimitedAlbum;
        this.tvHeader = tvHeader;
        this.buttonPair = buttonPair;
        this.vError = vError;
        this.viewState = viewState;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
