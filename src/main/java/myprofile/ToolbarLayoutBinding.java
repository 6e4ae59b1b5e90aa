/*
 * Pairs a list and a toolbar under one ConstraintLayout root. The constructor stores each
 * reference once, and getRoot returns the root.
 */
package myprofile;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of a toolbar over a list.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A RecyclerView draws no rows until it has both an adapter and a layout manager, and this
     * class sets neither.
     */
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(ConstraintLayout root, RecyclerView recycler, MaterialToolbar toolbar) {
        this.root = root;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
