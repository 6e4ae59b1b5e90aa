/*
 * Shows or hides the image label and the attached-images list together from one boolean, so the
 * label is never shown without its list. Hidden views use GONE.
 */
package app.helpcenter.request

import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterSendRequestBinding

class ImageListVisibilityUpdater(
    private val binding: FragmentMyProfileHelpCenterSendRequestBinding
) {
    public suspend fun update(visible: Boolean) {
        // 8 is View.GONE, 0 is View.VISIBLE
        val imageLabel = binding.tvImageLabel
        val imageLabelVisibility = if (!visible) 8 else 0
        imageLabel.setVisibility(imageLabelVisibility)
        val list = binding.recyclerViewImages
        val listVisibility = if (!visible) 8 else 0
        list.setVisibility(listVisibility)
    }
}
