/*
 * Holds the help-request screen state: the typed message, the selected image Uris, and two
 * one-shot event streams that ask the UI to open an image picker or launch an email chooser.
 */
package app.helpcenter.request

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flow.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router
import profile.MyProfileManager

public class HelpRequestViewModel(
    router: Router,
    context: Context,
    myProfileManager: MyProfileManager
) : BaseViewModel(router = router) {
    val context: Context = context

    val myProfileManager: MyProfileManager = myProfileManager

    public val messageText: MutableStateFlow<String?> = MutableStateFlow<String?>(value = null)

    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails. A newer request replaces
     * one not yet collected.
     */
    public val pickImageRequests: MutableSharedFlow<String> = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    public val emailIntents: MutableSharedFlow<Intent> = MutableSharedFlow<Intent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    public val selectedImages: MutableStateFlow<Set<Uri>> = MutableStateFlow<Set<Uri>>(value = emptySet())
}
