package imageviewer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentBinder
import callbacks.BindingCallback
import app.audience.ClickHandler
import R.LifecycleFlowCollector
import R.ServiceFactoryAction
import di.AppComponent
import app.gallery2.ImageViewerBinding
import app.factories.FactoryHolder
import app.factories.ObjectFactory
import app.flow.BaseStatusBarFragment
import holder.ProviderHolder
import inject.InstallContinuation
import injection.Injector
import kotlinx.coroutines.flow.asStateFlow
import app.profile.flow.ViewModelStoreOwnerProvider
import provider.ComponentProvider
import app.home.tasks.IndexedFlow
import app.tracker.debug.FragmentProvider
import app.profile.preview.ViewModelStoreProvider

class ImageViewerFragment : BaseStatusBarFragment(2131558486) {

    @Suppress("UNCHECKED_CAST")
    private val viewModel: ImageViewerViewModel by run {
        // One lazy owner is shared by the store and extras providers, so both resolve the same
        // owner, and only once.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE,
                ViewModelStoreOwnerProvider(FragmentProvider(this,
                        18), 6))
        ViewModelLazy(
                ImageViewerViewModel::class,
                ViewModelStoreProvider(ownerLazy, 8),
                ImageViewerArgsSupplier(this, 0) as () -> ViewModelProvider.Factory,
                OwnerCreationExtrasProvider(ownerLazy)
        )
    }
    val viewBinding: ImageViewerBinding by
    FragmentBinder.create(this, ViewBindingFactory(0), BindingCallback(6))
    /**
     * Set in onAttach; kind 0 of the args supplier reads it, so the view model must not be created
     * before attach.
     */
    lateinit var viewModelFactory: FactoryHolder

    /**
     * Reads KEY_POSITION once on first use; a missing key gives 0.
     */
    val positionLazy: Lazy<Int> = lazy {
        requireArguments().getInt(KEY_POSITION)
    }

    override fun onViewCreatedHook() {
        with(viewBinding) {
            val cardHeight = requireContext().resources
                    .displayMetrics.heightPixels / 10
            toolbar.setNavigationOnClickListener(ClickHandler(this@ImageViewerFragment, 19))
            val deltaYListener = HeaderTranslationListener(this,
                    cardHeight, this@ImageViewerFragment)
            with(gallery) {
                setOnChangeDeltaYListener(deltaYListener)
                val callback = HeaderPageChangeCallback(this@ImageViewerFragment)
                pageChangeCallback = callback
                (pagerBinding.pager as ViewPager2).b(callback)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = Injector.get(this, AppComponent::class.java) as AppComponent
        val first = ComponentProvider(component, 22)
        val second = ComponentProvider(component, 21)
        val holder = ProviderHolder.create(ObjectFactory(InstallContinuation(11, first, second)))
        viewModelFactory = FactoryHolder(holder.instance as ObjectFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads viewBinding before super.onViewCreated, so its delegate runs first.
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(viewLifecycleOwner, IndexedFlow(viewModel.photosFlow.asStateFlow(), 11), ::setData)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.positionFlow.asStateFlow(), ::setPosition)
    }

    private fun setData(photos: List<String>) = with(viewBinding) {
        // Counter text and icon show only for more than one photo; an empty or single list hides
        // both.
        tvCounter.visibility = if (photos.size > 1) View.VISIBLE else View.GONE
        ivCounter.visibility = if (photos.size <= 1) View.GONE else View.VISIBLE
        val onCommitted = ServiceFactoryAction(12, this, this@ImageViewerFragment)
        val adapter = gallery.listAdapter
        // With no adapter yet, this list is not submitted.
        if (adapter != null) {
            adapter.submitList(photos, com.vungle.ads.internal.session.a_2(onCommitted, 9))
        }
    }

    private fun setPosition(position: Int) = with(viewBinding) {
        // position is zero-based and shown one-based, e.g. position 0 of 5 photos passes 1 and 5.
        tvCounter.text = getString(2132017246, position + 1, gallery.getElementsCount())
    }

    override fun getOverlayView(): View = viewBinding.footer.root

    override fun getViewModel(): ImageViewerViewModel = viewModel

    companion object {
        internal const val KEY_PHOTOS = "photos"
        internal const val KEY_SOURCE = "source"
        internal const val KEY_POSITION = "position"
    }
}
