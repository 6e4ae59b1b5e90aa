/*
 * Serves three click actions of the help-request screen, chosen by kind. Kind 0 removes a Uri from
 * the selected images, and kind 1 requests an image picker. Any other kind builds a support email
 * from the message, profile id and images, then emits a chooser intent for the UI to launch.
 */
package app.helpcenter.request

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendRequestClickListener(
    private val fragment: SendRequestHelpCenterFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val uri = p1 as Uri
                // update applies the removal atomically. Removing a Uri that is not in the set
                // leaves the set unchanged.
                fragment.viewModel.selectedImages.update { it - uri }
            }
            1 -> {
                p1 as View
                fragment.viewModel.pickImageRequests.tryEmit("image/*")
            }
            else -> {
                p1 as View
                val viewModel = fragment.viewModel
                // The email is built inside viewModelScope, so it is cancelled together with the
                // view model.
                viewModel.viewModelScope.launch {
                    // Only the first profile value is read. A null profile or null message ends
                    // the send without emitting any intent.
                    val profile = viewModel.myProfileManager.flow().first() ?: return@launch
                    val message = viewModel.messageText.value ?: return@launch
                    val images = viewModel.selectedImages.value
                    val context = viewModel.context
                    val subject = context.getString(2132017766)
                    // Blank lines separate the user's message from the profile-id footer.
                    val text = message + "\n\n\n\n\n" + context.getString(2132017189, profile.id)
                    val intent = Intent()
                    intent.setAction("android.intent.action.SENDTO")
                    intent.setData(Uri.parse("mailto:"))
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@helpdesk.example"))
                    intent.putExtra("android.intent.extra.SUBJECT", subject)
                    intent.putExtra("android.intent.extra.TEXT", text)
                    // Attached images turn the mail into a multi-attachment send
                    if (images.isNotEmpty()) {
                        // With images attached, the action becomes SEND_MULTIPLE and the Uris go
                        // in as streams. setType also clears the mailto data set above.
                        intent.setAction("android.intent.action.SEND_MULTIPLE")
                        intent.setType("image/*")
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(images))
                    }
                    val chooser = Intent.createChooser(intent, null)
                    // With DROP_OLDEST and one buffer slot, this emit does not suspend.
                    viewModel.emailIntents.emit(chooser)
                }
            }
        }
    }
}
