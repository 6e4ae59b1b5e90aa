/*
 * Shows the loading view for true and, for false, hides it with GONE so it takes no layout space.
 */
package app.myprofile.photos

import android.view.View
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditBinding

class VisibilityUpdater(val binding: FragmentMyProfileEditBinding) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        binding.loading.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
