/*
 * Resolves the account screen's views once. bind looks up each id under the root and wraps the
 * overlay in its own FrameLayoutBinding, so callers reach the overlay's children through that
 * nested binding.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/**
 * Binding of the account screen (layout fragment_my_profile_account): toolbar, the logout and delete-account buttons and the loading overlay.
 */
class FragmentMyProfileAccountBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val btnLogout: MaterialButton,
    @JvmField val btnDeleteAccount: MaterialButton,
    @JvmField val overlay: FrameLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentMyProfileAccountBinding {
            // A failed lookup names the missing id by its resource name, which turns a layout
            // mismatch into a readable NullPointerException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is cast to LinearLayout. find<FrameLayout> gives the overlay the type that
            // FrameLayoutBinding.bind takes.
            return FragmentMyProfileAccountBinding(
                view as LinearLayout,
                find(R.id.toolbar),
                find(R.id.btnLogout),
                find(R.id.btnDeleteAccount),
                FrameLayoutBinding.bind(find<FrameLayout>(R.id.overlay)),
            )
        }
    }
}
