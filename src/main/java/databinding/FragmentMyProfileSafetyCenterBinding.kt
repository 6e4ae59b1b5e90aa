package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of the safety center screen (layout fragment_my_profile_safety_center): toolbar and the list of topics.
 */
class FragmentMyProfileSafetyCenterBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileSafetyCenterBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfileSafetyCenterBinding(
                view as LinearLayout,
                find(R.id.toolbar),
                find(R.id.recyclerView),
            )
        }
    }
}
