package app.notifications2.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.tabs.TabLayout

/** Binding of the notifications tab (layout fragment_notifications): the lists' tabs and pager. */
class FragmentNotificationsBinding(
    private val root: LinearLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentNotificationsBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentNotificationsBinding(view as LinearLayout, find(R.id.tabs), find(R.id.viewPager))
        }
    }
}
