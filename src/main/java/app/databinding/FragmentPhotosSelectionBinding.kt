/*
 * Wraps the photo selection screen's inflated views in typed fields. The outer bind finds each
 * child by id through a local helper, then hands the views found under loadingState and emptyState
 * to the two nested bindings' own bind methods, which find their children the same way. Each
 * binding casts the given view to FrameLayout as the root that getRoot returns.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * Binding of the photo selection screen (layout fragment_photos_selection): the chosen photos, the
 * camera and gallery buttons, the select bar, the permission prompt and the loading overlay.
 */
class FragmentPhotosSelectionBinding(
    @JvmField val root: FrameLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val btnCamera: MaterialButton,
    @JvmField val btnGallery: MaterialButton,
    @JvmField val vgSelect: FrameLayout,
    @JvmField val btnSelect: MaterialButton,
    @JvmField val loadingState: LayoutPhotosPermissionBinding,
    @JvmField val emptyState: LayoutPhotosLoadingBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentPhotosSelectionBinding {
            // T is inferred from the constructor slot each call fills, so a view of another class
            // under that id throws ClassCastException there.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated in order, so the first missing id in this list is the one
            // the exception names.
            return FragmentPhotosSelectionBinding(
                view as FrameLayout,
                find(R.id.toolbar),
                find(R.id.recyclerView),
                find(R.id.btnCamera),
                find(R.id.btnGallery),
                find(R.id.vgSelect),
                find(R.id.btnSelect),
                LayoutPhotosPermissionBinding.bind(find(R.id.loadingState)),
                LayoutPhotosLoadingBinding.bind(find(R.id.emptyState)),
            )
        }
    }
}

/** Binding of the permission prompt (layout layout_photos_permission): its settings button. */
class LayoutPhotosPermissionBinding(
    @JvmField val root: FrameLayout,
    @JvmField val btnPermission: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutPhotosPermissionBinding {
            // The prompt's only required child; a missing one throws the same id-naming
            // NullPointerException.
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnPermission)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnPermission))
            return LayoutPhotosPermissionBinding(view as FrameLayout, button)
        }
    }
}

/** Binding of the loading overlay (layout layout_photos_loading). */
class LayoutPhotosLoadingBinding(@JvmField val root: FrameLayout) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Looks up no children, so it fails only when the view is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): LayoutPhotosLoadingBinding = LayoutPhotosLoadingBinding(view as FrameLayout)
    }
}
