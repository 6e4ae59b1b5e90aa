/*
 * Wraps an inflated layout whose root is a ConstraintLayout. bind checks five child ids one after
 * another through the private required helper, and keeps the list, the toolbar and the root in the
 * binding. The first absent id stops the bind, and the exception names it.
 */
package com.evrevel.love.dating.meet.friends.my.profile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrevel.love.dating.meet.friends.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the help center screen (layout toolbar_recycler_fragment): toolbar and topic
 * list.
 */
public final class FragmentMyProfileHelpCenterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentMyProfileHelpCenterBinding(ConstraintLayout root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required id that the view lacks. */
    public static FragmentMyProfileHelpCenterBinding bind(View view) {
        // The checks run in this order, so a layout that lacks both toolbarRecycler and tvEmpty
        // reports toolbarRecycler.
        AppBarLayout toolbarRecycler = required(view, R.id.toolbarRecycler);
        RecyclerView recycler = required(view, R.id.recycler);
        MaterialToolbar toolbar = required(view, R.id.toolbar);
        TextView tvEmpty = required(view, R.id.tvEmpty);
        FragmentContainerView vContainer = required(view, R.id.vContainer);
        // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
        // five lookups have passed.
        return new FragmentMyProfileHelpCenterBinding((ConstraintLayout) view, recycler, toolbar);
    }

    /**
     * The helper is generic, so each caller gets its declared view type back without writing a
     * cast.
     */
    private static <T extends View> T required(View parent, int id) {
        T found = ViewBindings.findChildViewById(parent, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return found;
    }
}
