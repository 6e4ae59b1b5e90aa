/*
 * A screen for writing a help-center request, with a description field, a button to attach images,
 * a send button and a list of the attached images. onAttach builds the view-model factory from the
 * app component. The viewModel delegate then uses that factory the first time it is read.
 * onViewCreatedHook wires the adapter, the text watcher and the click listeners. onViewCreated
 * subscribes to view-model flows through collectors tied to the view lifecycle, sending events to
 * handlers and derived values to views.
 */
package com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.flow.BaseScreenFragment
import app.helpcenter.request.AttachButtonVisibilityUpdater
import app.helpcenter.request.AttachedImagesSubmitter
import app.helpcenter.request.AttachmentResultCallback
import app.helpcenter.request.EventsHolder
import app.helpcenter.request.HelpRequestViewModel
import app.helpcenter.request.ImageListVisibilityUpdater
import app.helpcenter.request.LoadingStateCollector
import app.helpcenter.request.SendRequestClickListener
import app.helpcenter.request.ViewStateObserver
import app.home.tasks.IndexedFlow
import util.dpToPx
import app.signup.TextFieldWatcher
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileHelpCenterSendRequestBinding
import di.LazyFactory.findComponent
import di.LazyFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import di.AppComponent
import android.net.Uri
import kotlinx.coroutines.flow.asSharedFlow
import initializer.InitializerFactory
import R.LifecycleFlowCollector
import ui.adapter.PhotoAdapter
import ui.decoration.LeftSpacingDecoration
import ui.setClickAction
import app.injection.CreatorsModule

class SendRequestHelpCenterFragment :
    BaseScreenFragment(2131558503) {
    /**
     * Created lazily on first access through viewModelFactory, so reading viewModel before
     * onAttach has assigned the lateinit factory throws.
     */
    override val viewModel: HelpRequestViewModel
            by viewModels { viewModelFactory }
    private val viewBinding: FragmentMyProfileHelpCenterSendRequestBinding
            by viewBinding(FragmentMyProfileHelpCenterSendRequestBinding::bind)

    /**
     * Both launchers are field initializers, so they are registered before the fragment is
     * created, as the Activity Result API requires. Each one hands its result to
     * AttachmentResultCallback for this fragment, and the two are told apart only by the second
     * argument.
     */
    val pickImagesLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        AttachmentResultCallback(this, 0)
    )
    val startActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AttachmentResultCallback(this, 1)
        )

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null until onViewCreatedHook builds it. Clicks on its items go to SendRequestClickListener
     * with argument 0.
     */
    var attachmentsAdapter: PhotoAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent = findComponent(this, AppComponent::class.java)
        viewModelFactory = CreatorsModule(InitializerFactory(25), appComponent).createCreators()
    }

    override fun onViewCreatedHook() {
        val binding = viewBinding
        // Настройка RecyclerView для прикрепленных вложений
        attachmentsAdapter = PhotoAdapter(SendRequestClickListener(this, 0))
        binding.recyclerViewImages.adapter = attachmentsAdapter
        // Six dp is converted to pixels for the current screen density before it is passed to
        // LeftSpacingDecoration.
        binding.recyclerViewImages.addItemDecoration(LeftSpacingDecoration(6.dpToPx()))

        binding.etDescription.addTextChangedListener(TextFieldWatcher(this, 8))

        binding.btnAttachImages.setClickAction(
            true,
            SendRequestClickListener(this, 1)
        )
        binding.btnSend.setClickAction(
            true,
            SendRequestClickListener(this, 2)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read once, before super, and the lambdas below capture it, so they keep
        // updating this same view hierarchy.
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)

        // every collector is bound to the view lifecycle owner
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.pickImageRequests.asSharedFlow(),
            EventsHolder(this)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.emailIntents.asSharedFlow(),
            ViewStateObserver(this)
        )

        // Each value from the first wrapping of selectedImages is cast to List<Uri> and passed to
        // AttachedImagesSubmitter. The two Boolean pipelines below wrap that same stage again, so
        // the image list and the attach button both follow the selected images.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            IndexedFlow(viewModel.selectedImages, 22),
            { AttachedImagesSubmitter(this).submit(it as List<Uri>) }
        )
        LifecycleFlowCollector(
            viewLifecycleOwner,
            IndexedFlow(IndexedFlow(viewModel.selectedImages, 22), 25),
            { ImageListVisibilityUpdater(binding).update(it as Boolean) }
        )
        // messageText, wrapped with 23, is collected by LoadingStateCollector, which writes into
        // the binding.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            IndexedFlow(viewModel.messageText, 23),
            LoadingStateCollector(binding)
        )
        LifecycleFlowCollector(
            viewLifecycleOwner,
            IndexedFlow(IndexedFlow(viewModel.selectedImages, 22), 24),
            { AttachButtonVisibilityUpdater(binding).update(it as Boolean) }
        )
    }
}
