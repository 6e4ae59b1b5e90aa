/*
 * Pushes the current list of image Uris into the fragment's attachments adapter. If that adapter
 * is null, the list is dropped without error.
 */
package app.helpcenter.request

import android.net.Uri
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment

class AttachedImagesSubmitter(
    private val fragment: SendRequestHelpCenterFragment
) {
    public suspend fun submit(images: List<Uri>) {
        val adapter = fragment.attachmentsAdapter
        adapter?.submitList(images)
    }
}
