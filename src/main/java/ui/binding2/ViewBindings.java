package ui.binding2;

import android.view.View;

/**
 * The name under which the shimmer item binding calls the view-binding lookup: the id first,
 * then the root.
 */
final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with the id under root (root included), or null. */
    static View a(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
