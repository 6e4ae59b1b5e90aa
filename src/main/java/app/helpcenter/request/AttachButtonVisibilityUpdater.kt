/*
 * Shows or hides the attach-images button from one boolean. When hidden, the button uses GONE, so
 * it also stops taking layout space.
 */
package app.helpcenter.request

import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterSendRequestBinding

class AttachButtonVisibilityUpdater(
    private val binding: FragmentMyProfileHelpCenterSendRequestBinding
) {
    public suspend fun update(visible: Boolean) {
        // 8 is View.GONE, 0 is View.VISIBLE
        val attachButton = binding.btnAttachImages
        val attachButtonVisibility = if (!visible) 8 else 0
        attachButton.setVisibility(attachButtonVisibility)
    }
}
