/*
 * Holds the views of a list screen, a toolbar and a RecyclerView, inside the ConstraintLayout root
 * that getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListBinding implements ViewBinding {

    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * The parameters come in the order root, list, toolbar. Their types all differ, so a wrong
     * order fails to compile.
     */
    public ListBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
