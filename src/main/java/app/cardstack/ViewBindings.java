package app.cardstack;

import android.view.View;

/**
 * The argument order in which the card stack's shimmer binding calls the view-binding lookup:
 * the id first, then the root.
 */
final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with the id under root (root included), or null. */
    static <T extends View> T findChildViewById(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
