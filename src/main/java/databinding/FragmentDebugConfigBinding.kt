package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of the remote config screen (layout fragment_debug_config): its toolbar and entry list.
 */
class FragmentDebugConfigBinding(
    @JvmField val root: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: MaterialToolbar,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentDebugConfigBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentDebugConfigBinding(
                view as LinearLayout,
                find(R.id.recyclerView),
                find(R.id.toolbar),
            )
        }
    }
}
