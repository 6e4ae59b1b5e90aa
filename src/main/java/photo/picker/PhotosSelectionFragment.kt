/*
 * Shows a photo-picking screen with a grid of chosen photos and buttons for the gallery, the
 * camera, the settings screen that grants photo permission, and confirming the selection. The view
 * model is built in onAttach from the app component. Buttons use PhotoClickListener and the three
 * result launchers use PhotoResultCallback, both keyed by integer codes and calling back into the
 * view model. The view model answers through flows that onViewCreated collects to start launchers,
 * fill the adapter and toggle visibility. A close event hands the result to the parent fragment
 * under RequestKeys.IMPORT and pops the back stack.
 */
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
import util.dpToPx
import app.flow.BaseStatusBarFragment
import R.LifecycleFlowCollector
import ui.setClickAction as setSafeOnClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di4.AppContext
import app.model.local.LocalWrapper
import app.photos.ContextInfoAction
import app.photos.DeletePhotoAction
import app.photos.LoadPhotosAction
import di.AppComponentImpl
import di.LazyFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.RequestKeys
import ui.adapter.PhotoAdapter as SelectionPhotoAdapter
import ui.decoration.GridSpacingDecoration
import animation.AnimatorConfig

class PhotosSelectionFragment : BaseStatusBarFragment(R.layout.fragment_photos_selection) {

    /**
     * Assigned in onAttach; the viewModels delegate reads it on first access to viewModel, so
     * reading viewModel before onAttach throws because this lateinit is still unset.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: PhotoPickerViewModel by viewModels {
        viewModelFactory
    }

    companion object {}

    override fun createAnimatorConfig(): AnimatorConfig = Dispatcher(requireContext(), 16)

    private val viewBinding by viewBinding(FragmentPhotosSelectionBinding::bind)
    override val overlayView: View
        get() = viewBinding.emptyState.root

    override fun isPlacementAllowed(placement: String): Boolean = false

    override val screenId: Int?
        get() = 8

    /**
     * Launchers are registered in property initializers, during construction, because
     * registerForActivityResult must be called before the fragment is created; the integer passed
     * to PhotoResultCallback picks the branch that handles each result.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PhotoResultCallback(this,0))

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PhotoResultCallback(this,1))

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoResultCallback(this,2))

    private lateinit var adapter: SelectionPhotoAdapter
    private fun setupRecyclerView() = viewBinding.run {
        // The adapter's callback receives a photo Uri and forwards it to removePhoto.
        adapter = SelectionPhotoAdapter { viewModel.removePhoto(it) }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridSpacingDecoration(3, 2.dpToPx()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The app component holds what the screen needs: the router and the context its photo actions use.
        val dependencies = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        // The initializer runs only when the view model is first created; a retained instance
        // reuses the one already built.
        viewModelFactory = viewModelFactory {
            initializer {
                PhotoPickerViewModel(
                    dependencies.router(), createSavedStateHandle(), dependencies.context,
                    LoadPhotosAction(LocalWrapper(AppContext(dependencies.context))),
                    ContextInfoAction(dependencies.context), DeletePhotoAction(dependencies.context)
                )
            }
        }
    }

    override fun onViewCreatedHook() = viewBinding.run {
        toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed(false)
        }
        setupRecyclerView()

        // Codes match PhotoClickListener: 2 opens settings, 3 falls to the default branch and
        // sends the task response, 0 opens the gallery and 1 takes a picture.
        loadingState.btnPermission.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,2))
        btnSelect.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,3))
        btnGallery.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,0))
        btnCamera.setSafeOnClickListener(true, PhotoClickListener(this@PhotosSelectionFragment,1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            super.onViewCreated(view, savedInstanceState)
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.appError.asSharedFlow()) { error ->
                observe(error)
            }

            // The loading-state panel, which holds the permission button, is visible only while
            // permissionGranted is true.
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.permissionGranted.asStateFlow()) {
                loadingState.root.isVisible = it
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.openGalleryEvent.asSharedFlow()) {
                // Only images are offered by the system picker; the chosen Uri arrives in
                // PhotoResultCallback branch 1.
                galleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.takePictureEvent.asSharedFlow()) {
                cameraLauncher.launch(it)
            }

            LifecycleFlowCollector(viewLifecycleOwner, viewModel.photoPathList.asStateFlow()) {
                adapter.submitList(it)
            }

            // The select bar is visible only while the photo list has at least one entry.
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.photoPathList.map { it.isNotEmpty() }) {
                vgSelect.isVisible = it
            }

            // Waits 300 ms on the fragment's lifecycleScope, then passes the event value to the
            // parent under the key "data" and leaves the screen.
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.closeEvent.asSharedFlow()) {
                lifecycleScope.launch {
                    delay(300)
                    val result = bundleOf("data" to it)
                    parentFragmentManager.setFragmentResult(RequestKeys.IMPORT, result)
                    findNavController().popBackStack()
                }
            }
        }
    }
}
