/*
 * Binds the home screen's root ConstraintLayout to its bottom navigation and swipe interceptor
 * views. bind checks the layout and builds the object, and getRoot returns the stored root.
 */
package ui.nav;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevel.love.dating.meet.friends.R;
import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final SwipeInterceptorView swipeInterceptor;

    public BottomNavBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNavigationView,
            SwipeInterceptorView swipeInterceptorView
    ) {
        this.root = rootView;
        this.bottomNavigation = bottomNavigationView;
        this.swipeInterceptor = swipeInterceptorView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds the home layout's root: bottomNav, fragmentHost and swipeInterceptor are looked up in
     * that order, and the first one missing is reported.
     */
    public static BottomNavBinding bind(View rootView) {
        int id = R.id.bottomNav;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when rootView is not a ViewGroup; that null makes bind throw for bottomNav.
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            // fragmentHost must be present but is not stored, because the constructor has no
            // parameter for it.
            id = R.id.fragmentHost;
            FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHost != null) {
                id = R.id.swipeInterceptor;
                SwipeInterceptorView swipeInterceptor = ViewBindings.findChildViewById(rootView, id);
                if (swipeInterceptor != null) {
                    // The cast assumes the root is a ConstraintLayout; any other ViewGroup throws
                    // ClassCastException here after all three children were found.
                    return new BottomNavBinding((ConstraintLayout) rootView, bottomNav, swipeInterceptor);
                }
            }
        }
        // id is the one whose lookup returned null, for example R.id.fragmentHost when bottomNav
        // exists but fragmentHost does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
