/*
 * Shows a dialog offering camera or gallery and returns the chosen picture's Uri as a fragment
 * result. Button clicks start view model coroutines, which emit a camera Uri or a gallery request
 * on shared flows. The fragment collects those flows and launches the matching activity result
 * contract. Both results end in returnPhoto. The camera path reads the view model's photoUri,
 * which is set before the camera is launched.
 */
package app.photopicker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.R
import app.databinding.FragmentChatPhotoPickerBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.chat.actions.ContextLoaderAction
import app.chat.actions.DeleteUriAction
import di.AppComponentImpl
import di.LazyFactory
import app.flow.BaseBindingDialogFragment
import R.LifecycleFlowCollector
import app.core2.Dispatcher
import ui.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PhotoPickerFragment : BaseBindingDialogFragment<FragmentChatPhotoPickerBinding, PhotoPickerViewModel>() {

    override fun createTransformer() = Dispatcher(requireContext(), 16)

    override val layoutId: Int get() = R.layout.fragment_chat_photo_picker

    /**
     * The factory lambda runs only on first access to viewModel, so presenter must already be
     * assigned by onAttach.
     */
    override val viewModel: PhotoPickerViewModel by viewModels { presenter }

    private val viewBinding by viewBinding(FragmentChatPhotoPickerBinding::bind)

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ViewModelProvider.Factory

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created. PickVisualMedia yields null when nothing is picked.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ::onGalleryResult
    )

    /**
     * TakePicture writes into the Uri it is launched with and reports only a Boolean, so the Uri
     * itself is kept in the view model.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ::onCameraResult
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The app component holds what the picker needs: the router and the context its file actions use.
        val dependencies = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        // The initializer runs only when no view model exists yet, and createSavedStateHandle
        // gives it the state restored after process recreation.
        presenter = viewModelFactory {
            initializer {
                PhotoPickerViewModel(
                    dependencies.router(), createSavedStateHandle(), dependencies.context,
                    DeleteUriAction(dependencies.context), ContextLoaderAction(dependencies.context)
                )
            }
        }
    }

    override fun onViewBound() {
        viewBinding.btnCamera.setClickAction(true) {
            // Launched in viewModelScope, so the work outlives the view. Its outcome arrives
            // through cameraUriFlow rather than a return value.
            viewModel.viewModelScope.launch { viewModel.createCameraUri() }
        }
        viewBinding.btnGallery.setClickAction(true) {
            viewModel.viewModelScope.launch { viewModel.pickGalleryImage() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binds the view before the base setup runs
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Collectors follow viewLifecycleOwner. The camera and gallery flows have no replay, so
        // anything emitted while no collector is active is lost.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.cameraUriFlow.asSharedFlow(), ::startCamera)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.galleryRequestFlow.asSharedFlow(), ::startGallery)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.pickerEvents.asSharedFlow(), ::onPickerEvent)
    }

    private fun onGalleryResult(uri: Uri?) {
        // A null Uri means nothing was picked, so the dialog stays open.
        uri?.let(::returnPhoto)
    }

    private fun onCameraResult(success: Boolean) {
        // Returns the stored photoUri only if the camera reported success; a failed or cancelled
        // capture returns nothing.
        viewModel.photoUri?.takeIf { success }?.let(::returnPhoto)
    }

    /** Hands the chosen picture to the screen that opened the picker (under [REQUEST_KEY]) and closes. */
    private fun returnPhoto(uri: Uri) {
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_URI to uri))
        dismiss()
    }

    companion object {
        /**
         * Callers register their result listener under this key and read the Uri from the bundle
         * under KEY_URI.
         */
        const val REQUEST_KEY = "photo_picker"
        const val KEY_URI = "uri"
    }

    private fun onPickerEvent(event: PickerUiEvent) {
    }

    private fun startCamera(event: Uri) {
        cameraLauncher.launch(event)
    }

    private fun startGallery(event: PickVisualMediaRequest) {
        galleryLauncher.launch(event)
    }
}
