package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R

/**
 * Binding of the photo grid of the profile editing screen (layout fragment_my_profile_edit_user_photos).
 */
class FragmentMyProfileEditUserPhotosBinding(
    @JvmField val root: FrameLayout,
    @JvmField val photosPreview: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileEditUserPhotosBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMyProfileEditUserPhotosBinding(
                view as FrameLayout,
                find(R.id.photosPreview),
            )
        }
    }
}
