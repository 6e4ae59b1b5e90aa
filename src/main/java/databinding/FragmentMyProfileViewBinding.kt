package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding of the profile tab (layout fragment_my_profile_view): settings button, avatar, name, edit button, the title that the activity count picks, the add-credits button and the pager of tab pages.
 */
class FragmentMyProfileViewBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnSettings: ImageButton,
    @JvmField val ivAvatar: ShapeableImageView,
    @JvmField val tvName: TextView,
    @JvmField val btnEdit: MaterialButton,
    @JvmField val countView: TextView,
    @JvmField val btnAddCredits: MaterialButton,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileViewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfileViewBinding(
                view as LinearLayout,
                find(R.id.btnSettings),
                find(R.id.ivAvatar),
                find(R.id.tvName),
                find(R.id.btnEdit),
                find(R.id.countView),
                find(R.id.btnAddCredits),
                find(R.id.viewPager),
            )
        }
    }
}
