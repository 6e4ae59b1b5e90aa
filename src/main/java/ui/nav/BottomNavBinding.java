package ui.nav;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevel.love.dating.meet.friends.shared.common.swipe.SwipeInterceptorView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for a ConstraintLayout root holding the bottom navigation and a swipe interceptor.
 */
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

    /**
     * Returns the ConstraintLayout passed to the constructor. It is the view to attach to a
     * parent.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
