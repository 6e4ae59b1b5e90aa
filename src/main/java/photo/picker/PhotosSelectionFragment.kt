package photo.picker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import app.core2.Dispatcher
import app.databinding.FragmentPhotosSelectionBinding
import app.image.dpToPx
import app.flow.BaseStatusBarFragment
import R.LifecycleFlowCollector
import app.view.setSafeOnClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import common.provider.MappedProvider
import di.LazyFactory
import di.PhotosSelectionDependencies
import inject.SingletonProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.RequestKeys
import photos.data.RepositoryProvider
import photos.di.DependencyProvider
import photos.di.PhotoPickerViewModelFactory
import photos.di.PhotoPickerViewModelProvider
import photos.module.PhotoPickerModule
import selection.SelectionPhotoAdapter
import ui.decoration.GridSpacingDecoration
import animation.AnimatorConfig

class PhotosSelectionFragment : BaseStatusBarFragment(R.layout.fragment_photos_selection) {

    /**
     * This is assigned in onAttach, which must run before viewModel is first read.
     */
    private lateinit var viewModelFactory: PhotoPickerViewModelFactory

    /**
     * The factory is read lazily on first access, which comes after onAttach.
     */
    override val viewModel: PhotoPickerViewModel by viewModels {
        viewModelFactory
    }

    companion object {}

    override fun createAnimatorConfig(): AnimatorConfig = Dispatcher(requireContext(), 16)

    private val viewBinding by viewBinding(FragmentPhotosSelectionBinding::bind)
    override val overlayView: View
        get() = viewBinding.emptyState.root

    override fun isPlacementEnabled(placement: String): Boolean = false

    override val screenId: Int?
        get() = 8

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is created. The index passed to each callback selects its branch in
     * PhotoResultCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PhotoResultCallback(this,0))

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PhotoResultCallback(this,1))

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoResultCallback(this,2))

    private lateinit var adapter: SelectionPhotoAdapter
    private fun setupRecyclerView() = viewBinding.run {
        adapter = SelectionPhotoAdapter { viewModel.removePhoto(it) }
        recyclerView.adapter = adapter
        // The grid uses 3 columns with 2 dp of spacing between items.
        recyclerView.addItemDecoration(GridSpacingDecoration(3, 2.dpToPx))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the dependency graph of this screen by hand
        val dependencies = LazyFactory.findComponent(this, PhotosSelectionDependencies::class.java)
        val eventHubProvider = DependencyProvider(dependencies, 2)
        val contextProvider = DependencyProvider(dependencies, 0)
        val repositoryProvider = DependencyProvider(dependencies, 1)
        val photosUseCaseProvider = RepositoryProvider(repositoryProvider, 5)
        val importUseCaseProvider = RepositoryProvider(repositoryProvider, 4)
        val fileSourceProvider = RepositoryProvider(repositoryProvider, 0)
        val tempFileSourceProvider = MappedProvider(fileSourceProvider, 29)
        val tempFileUseCaseProvider = RepositoryProvider(tempFileSourceProvider, 6)
        val module = PhotoPickerModule(
            eventHubProvider,
            contextProvider,
            repositoryProvider,
            photosUseCaseProvider,
            importUseCaseProvider,
            tempFileUseCaseProvider
        )
        val cachedProvider = SingletonProvider.of(PhotoPickerViewModelProvider(module))
        viewModelFactory = PhotoPickerViewModelFactory(cachedProvider.delegate as PhotoPickerViewModelProvider)
    }

    override fun onViewCreatedHook() = viewBinding.run {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        setupRecyclerView()

        // The second argument is the action code handled in PhotoClickListener.
        loadingState.btnPermission.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,2))
        btnSelect.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,3))
        btnGallery.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,0))
        btnCamera.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            super.onViewCreated(view, savedInstanceState)
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.appError.asSharedFlow()) { error ->
                error.handle(this@PhotosSelectionFragment)
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.permissionGranted.asStateFlow()) {
                // A true value here means permission was denied, so the permission prompt is
                // shown.
                loadingState.root.isVisible = it
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.openGalleryEvent.asSharedFlow()) {
                galleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.takePictureEvent.asSharedFlow()) {
                // TakePicture writes the image into the Uri prepared by PhotoClickListener, then
                // reports success as a Boolean.
                cameraLauncher.launch(it)
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.photoPathList.asStateFlow()) {
                // adapter is lateinit, so setupRecyclerView must have run before the first
                // emission.
                adapter.submitList(it)
            }

            // The select bar appears only when at least one photo is chosen. An empty list hides
            // it.
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.photoPathList.map { it.isNotEmpty() }) {
                vgSelect.isVisible = it
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.closeEvent.asSharedFlow()) {
                // This runs in the fragment's lifecycleScope, not the view's, so the result is
                // still sent if the view is destroyed during the wait.
                lifecycleScope.launch {
                    // The result and back navigation wait 300 ms.
                    delay(300)
                    val result = bundleOf("data" to it)
                    // The receiver must listen on RequestKeys.IMPORT and read the "data" key.
                    parentFragmentManager.setFragmentResult(RequestKeys.IMPORT, result)
                    findNavController().popBackStack()
                }
            }
        }
    }
}
