/*
 * Holds the already-resolved views of a list screen and exposes the ConstraintLayout as the root
 * through getRoot. Every field is final and set only in the constructor, so one binding describes
 * one inflated layout for its whole lifetime.
 */
package app.databinding;

import controls.ButtonLayoutBinding;
import onboarding.FrameLayoutBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final LinearLayout bottomContainer;
    public final FrameLayoutBinding emptyState;
    public final FrameLayout frameContainer;
    public final ButtonLayoutBinding loadingState;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final LinearLayout topContainer;
    public final MaterialToolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations: the first LinearLayout
     * becomes topContainer and the second bottomContainer. Both share a type, so swapping them
     * still compiles but mislabels the two containers.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, MaterialButton materialButton, RecyclerView recyclerView, MaterialToolbar materialToolbar, FrameLayoutBinding frameLayoutBinding, ButtonLayoutBinding buttonLayoutBinding, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.topContainer = linearLayout;
        this.bottomContainer = linearLayout2;
        this.actionButton = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
        this.emptyState = frameLayoutBinding;
        this.loadingState = buttonLayoutBinding;
        this.frameContainer = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
