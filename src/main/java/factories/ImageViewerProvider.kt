package factories

import di.AppComponentImpl
import imageviewer.ImageViewerViewModel

/**
 * Builds the image viewer's view model from the app component's router and event listener and
 * the screen's arguments.
 */
class ImageViewerProvider(
    private val component: AppComponentImpl,
    private val photos: List<String>,
    private val source: String,
    private val position: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        ImageViewerViewModel(component.router(), component.eventListener(), photos, position, source)
}
