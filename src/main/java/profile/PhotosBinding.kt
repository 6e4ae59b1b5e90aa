package profile

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.photos.selection.internal.presentation.preview.PhotosPreviewView

/** Binding of the photos preview screen, whose root is the preview view itself. */
class PhotosBinding(
    @JvmField val root: PhotosPreviewView,
    @JvmField val vPreview: PhotosPreviewView,
) : ViewBinding {
    override fun getRoot(): View = root
}
