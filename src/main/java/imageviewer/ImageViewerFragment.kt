/*
 * Shows a paged gallery of photos with a caption giving the current position, driven by
 * ImageViewerViewModel. newInstance writes the arguments that ImageViewerArgsSupplier reads back
 * to build that view model. Once the view exists, the view model's photo and position flows are
 * collected into setData and setPosition. Both write into the binding that ViewBindingFactory kind
 * 0 builds.
 */
package imageviewer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.audience.ClickHandler
import R.LifecycleFlowCollector
import R.ServiceFactoryAction
import di.AppComponentImpl
import di.LazyFactory
import app.gallery2.ImageViewerBinding
import app.flow.BaseStatusBarFragment
import kotlinx.coroutines.flow.asStateFlow

class ImageViewerFragment : BaseStatusBarFragment(2131558486) {

    /**
     * Created on first access and kept in this fragment's view model store. The supplier must use
     * kind 0, because its result is used as a ViewModelProvider.Factory. The first access must
     * come after onAttach, because that factory reads the lateinit viewModelFactory.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: ImageViewerViewModel by run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
                ImageViewerViewModel::class,
                { ownerLazy.value.viewModelStore },
                ImageViewerArgsSupplier(this, 0) as () -> ViewModelProvider.Factory,
                OwnerCreationExtrasProvider(ownerLazy)
        )
    }
    val viewBinding: ImageViewerBinding by
    FragmentBinder.create(this, ViewBindingFactory(0), DefaultBindingFactory)
    lateinit var viewModelFactory: AppComponentImpl

    /**
     * Read from the arguments once, on first use, which is at the latest when the view model
     * factory is built.
     */
    val positionLazy: Lazy<Int> = lazy {
        requireArguments().getInt(KEY_POSITION)
    }

    override fun onViewCreatedHook() {
        with(viewBinding) {
            // One tenth of the screen height in pixels; a 2400 px screen gives 240. This is handed
            // to HeaderTranslationListener.
            val cardHeight = requireContext().resources
                    .displayMetrics.heightPixels / 10
            toolbar.setNavigationOnClickListener(ClickHandler(this@ImageViewerFragment, 19))
            val deltaYListener = HeaderTranslationListener(this,
                    cardHeight, this@ImageViewerFragment)
            with(gallery) {
                onChangeDeltaYListener = { dy -> deltaYListener.invoke(dy) }
                val callback = HeaderPageChangeCallback(this@ImageViewerFragment)
                pageChangeCallback = callback
                (pagerBinding.pager as ViewPager2).registerOnPageChangeCallback(callback)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component gives the router and the event listener that the view model is built with.
        viewModelFactory = LazyFactory.findComponent(this, AppComponentImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.photosFlow.asStateFlow(), ::setData)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.positionFlow.asStateFlow(), ::setPosition)
    }

    private fun setData(photos: List<String>) = with(viewBinding) {
        // The caption and the image view follow the same rule: both are shown for two or more
        // photos and both are hidden for zero or one.
        captionView.visibility = if (photos.size > 1) View.VISIBLE else View.GONE
        imageView.visibility = if (photos.size <= 1) View.GONE else View.VISIBLE
        val onCommitted = ServiceFactoryAction(12, this, this@ImageViewerFragment)
        val adapter = gallery.listAdapter
        // With no adapter on the gallery, nothing is submitted and the commit action never runs.
        if (adapter != null) {
            adapter.submitList(photos, Runnable { onCommitted() })
        }
    }

    private fun setPosition(position: Int) = with(viewBinding) {
        // The text is formatted with a 1-based position and the gallery's element count, so
        // position 0 of 5 passes 1 and 5.
        captionView.text = getString(2132017246, position + 1, gallery.elementsCount)
    }

    override val overlayView: View get() = viewBinding.footer.root


    companion object {
        internal const val KEY_PHOTOS = "photos"
        internal const val KEY_SOURCE = "source"
        internal const val KEY_POSITION = "position"

        /** The viewer over photos (their URLs), opened at position; source names the opening screen. */
        @Suppress("UNCHECKED_CAST")
        fun newInstance(photos: ArrayList<*>, position: Int, source: String) = ImageViewerFragment().apply {
            arguments = Bundle().apply {
                // The cast does not check the elements, so photos must hold only strings for
                // getStringArrayList to read them back.
                putStringArrayList(KEY_PHOTOS, photos as ArrayList<String>)
                putInt(KEY_POSITION, position)
                putString(KEY_SOURCE, source)
            }
        }
    }
}
