/*
 * Supplies, on demand, either the view model factory or the start position for
 * ImageViewerFragment, reading both from the fragment's arguments. The fragment uses kind 0 as the
 * factory source of its view model.
 */
package imageviewer

import factories.ImageViewerProvider
import app.flow.ProviderViewModelFactory

// kind 0 builds the view model factory, any other kind reads the start position
class ImageViewerArgsSupplier(private val fragment: ImageViewerFragment,
                              private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // requireNotNull throws IllegalArgumentException when the photos or source argument is
            // absent, as when the fragment was not created through newInstance.
            val photos = requireNotNull(fragment.requireArguments()
                    .getStringArrayList(ImageViewerFragment.KEY_PHOTOS))
            val source = requireNotNull(fragment.requireArguments()
                    .getString(ImageViewerFragment.KEY_SOURCE))
            ProviderViewModelFactory(
                    ImageViewerProvider(
                            fragment.viewModelFactory,
                            photos,
                            source,
                            fragment.positionLazy.value
                    )
            )
        }

        else -> {
            fragment.requireArguments().getInt(ImageViewerFragment.KEY_POSITION)
        }
    }
}
