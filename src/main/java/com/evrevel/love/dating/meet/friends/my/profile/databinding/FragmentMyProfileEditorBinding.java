/*
 * Gives the profile editor screen's code public final fields for its ConstraintLayout root, four
 * buttons, button group, toolbar, fragment container, shimmer layout, progress overlay and step
 * indicator. bind resolves fourteen ids under an inflated view through required, which throws with
 * the resource name of the first absent one, so all fourteen must exist for bind to succeed. It
 * then builds the binding from those lookups and wraps the vShimmer view in a FrameLayoutBinding.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrevel.love.dating.meet.friends.R;
import com.evrevel.love.dating.meet.friends.ui.kit.StepProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import onboarding.FrameLayoutBinding;

/**
 * View binding of the profile editor screen (layout fragment_my_profile_editor): toolbar, the step
 * indicator, the previous/next/save/search buttons, the step container and the progress overlay.
 */
public final class FragmentMyProfileEditorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton btnPrev;
    public final FloatingActionButton btnSearch;
    public final MaterialButton btnSave;
    public final MaterialButton btnNext;
    public final Group buttonsGroup;
    public final MaterialToolbar toolbar;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout profileShimmer;
    public final FrameLayoutBinding progressLayout;
    public final StepProgressView stepIndicator;

    /**
     * The constructor only assigns the views in field order, with no null checks, so any direct
     * caller must supply every view itself.
     */
    public FragmentMyProfileEditorBinding(ConstraintLayout root, FloatingActionButton btnPrev, FloatingActionButton btnSearch, MaterialButton btnSave, MaterialButton btnNext, Group buttonsGroup, MaterialToolbar toolbar, FragmentContainerView fragmentContainer, ConstraintLayout profileShimmer, FrameLayoutBinding progressLayout, StepProgressView stepIndicator) {
        this.root = root;
        this.btnPrev = btnPrev;
        this.btnSearch = btnSearch;
        this.btnSave = btnSave;
        this.btnNext = btnNext;
        this.buttonsGroup = buttonsGroup;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.profileShimmer = profileShimmer;
        this.progressLayout = progressLayout;
        this.stepIndicator = stepIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required id that the view lacks. */
    public static FragmentMyProfileEditorBinding bind(View view) {
        // Every lookup runs before the constructor call, so the exception names the first absent
        // id in this order, starting with toolbarRecycler.
        AppBarLayout toolbarRecycler = required(view, R.id.toolbarRecycler);
        FloatingActionButton skipButton = required(view, R.id.skipButton);
        FloatingActionButton likeButton = required(view, R.id.likeButton);
        MaterialButton noButton = required(view, R.id.noButton);
        MaterialButton btNext = required(view, R.id.btNext);
        Group buttonsGroup = required(view, R.id.buttonsGroup);
        ImageView ivPremium = required(view, R.id.ivPremium);
        MaterialToolbar toolbar = required(view, R.id.toolbar);
        TextView tvProfile = required(view, R.id.tvProfile);
        FragmentContainerView fragmentContainer = required(view, R.id.fragmentContainer);
        ConstraintLayout profileShimmer = required(view, R.id.profileShimmer);
        // vShimmer is fetched as a plain View and cast to FrameLayout only when the binding is
        // built below. A view of another type there throws ClassCastException after all lookups
        // have succeeded.
        View vShimmer = required(view, R.id.vShimmer);
        StepProgressView stepProgress = required(view, R.id.stepProgress);
        ScrollView vScroll = required(view, R.id.vScroll);
        // Arguments are evaluated left to right, so the root cast runs here, after every lookup,
        // unlike the Kotlin bindings, which cast the root first.
        return new FragmentMyProfileEditorBinding((ConstraintLayout) view, skipButton, likeButton, noButton, btNext, buttonsGroup, toolbar, fragmentContainer, profileShimmer, new FrameLayoutBinding((FrameLayout) vShimmer, 1), stepProgress);
    }

    /**
     * required returns whatever findChildViewById found under parent, typed by the caller's
     * assignment. A type mismatch surfaces as ClassCastException at that assignment.
     */
    private static <T extends View> T required(View parent, int id) {
        T found = ViewBindings.findChildViewById(parent, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return found;
    }
}
