package app.gallery3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentCreator
import imageviewer.ImageViewerFragment

/**
 * The app's part of PhotoGalleryTask.kt (whose scheduling form is the data transport runtime's
 * upload retry, merged in by the shrinker): the gallery form, which creates the photo viewer
 * fragment over photos, opened at position, for the screen that source names.
 */
class PhotoGalleryTask(
    private val position: Int,
    private val source: String,
    private val photos: ArrayList<*>
) : FragmentCreator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment = createFragment(argument) as Fragment

    /**
     * factory must be a FragmentFactory, or the cast throws ClassCastException.
     */
    fun createFragment(factory: Any?): Any? {
        val fm = factory as FragmentFactory
        return ImageViewerFragment.Companion.newInstance(
            photos,
            position,
            source
        )
    }
}
