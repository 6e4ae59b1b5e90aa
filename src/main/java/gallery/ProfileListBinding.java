/*
 * Holds a searchable profile list screen's views as public final fields set once by the
 * constructor. The views are found by the caller, and getRoot returns root, the layout that holds
 * all the others.
 */
package gallery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of a searchable profile list: search field, list, error/empty/shimmer states and
 * the chat and like buttons.
 */
public final class ProfileListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton chatButton;
    public final ImageButton btLike;
    /**
     * A TextInputEditText, so the typed search query is read from its text.
     */
    public final TextInputEditText etSearch;
    public final RecyclerView recycler;
    public final InfoErrorView vError;
    public final LinearLayout vEmpty;
    public final LinearLayout vShimmerSearch;

    /**
     * Stores each argument as given without a null check, so a missing view shows up only when
     * that field is used.
     */
    public ProfileListBinding(ConstraintLayout root, ImageButton chatButton, ImageButton btLike, TextInputEditText etSearch, RecyclerView recycler, InfoErrorView vError, LinearLayout vEmpty, LinearLayout vShimmerSearch) {
        this.root = root;
        this.chatButton = chatButton;
        this.btLike = btLike;
        this.etSearch = etSearch;
        this.recycler = recycler;
        this.vError = vError;
        this.vEmpty = vEmpty;
        this.vShimmerSearch = vShimmerSearch;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
