package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.button.MaterialButton

/**
 * Binding of the photo source sheet of the chat (layout fragment_chat_photo_picker): take a photo with the camera or pick one from the gallery.
 */
class FragmentChatPhotoPickerBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnCamera: MaterialButton,
    @JvmField val btnGallery: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Throws NullPointerException naming the first id that the view lacks. */
        @JvmStatic
        fun bind(view: View): FragmentChatPhotoPickerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentChatPhotoPickerBinding(
                view as LinearLayout,
                find(R.id.btnCamera),
                find(R.id.btnGallery),
            )
        }
    }
}
