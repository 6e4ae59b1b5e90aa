package app.helpcenter.request

import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterSendRequestBinding

/** The send button is enabled only while the message has text. */
class LoadingStateCollector(
    private val binding: FragmentMyProfileHelpCenterSendRequestBinding
) : suspend (Any?) -> Unit {
    override suspend fun invoke(hasMessage: Any?) {
        binding.btnSend.isEnabled = hasMessage as Boolean
    }
}
