package tabs

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.R

/** Binding of layout_search_panel: the empty list's panel with the button that opens the search. */
class SearchPanelBinding(
    private val root: View,
    @JvmField val btnSearch: Button,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** A missing button throws NullPointerException naming it. */
        @JvmStatic
        fun bind(view: View): SearchPanelBinding {
            val button = ViewBindings.findChildViewById<Button>(view, R.id.btnSearch)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSearch))
            return SearchPanelBinding(view, button)
        }
    }
}
