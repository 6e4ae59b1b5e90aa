/*
 * Hosts the chat screen: onAttach builds a graph of provider and factory objects and keeps the
 * tracker, image loader and rating manager, and the view model is created lazily through a
 * handler-built factory. View setup then happens in two places. onViewCreatedHook wires the
 * toolbar, profile headers, message list, input field and buttons to small handler objects that
 * receive this fragment. onViewCreated reads the binding and subscribes view-model flows to views
 * through LifecycleFlowCollector. The adapter, layoutManager, adapterObserver and
 * defaultKeyListener fields are filled during view setup and stay on the fragment, where the
 * handlers built with `this` can reach them.
 */
package chat.ui

import android.content.Context
import chat.model2.ChatItem
import android.os.Bundle
import android.text.method.KeyListener
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.core.os.BundleCompat
import android.net.Uri
import app.photopicker.PhotoPickerFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat3.DateHeaderDecoration
import app.chat3.MessageAdapter
import app.common.ComponentFactory
import app.common.FragmentClickListener
import app.complaint.ComplaintResultHandler
import di.AppComponent
import di.AppComponentImpl
import app.component.UiComponent
import app.di.DependencyProvider
import di.LazyFactory
import R.LifecycleFlowCollector
import app.extensions.onObserve
import app.flow.BaseStatusBarFragment
import app.image.ProfileImageLoader
import app.notifications.ServiceProviderFactory as ServiceFactory
import app.di.DependencyProvider as ServiceProviderFactory
import app.picker.PickerFactory
import app.repository.RepositoryFactory
import app.screen.ScreenHost
import app.shared.SharedDependencyProvider
import app.signup.TextFieldWatcher
import app.tracking.ChatTracker
import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import chat.di.ChatDependencyProvider
import app.viewmodel2.ChatGraphFactory
import app.viewmodel2.FirstFactoryHolder
import chat.di.ChatViewModelSupplier
import chat.di.PickerSupplier
import chat.domain.UseCaseFactory
import chat.toolbar.ToolbarCollapseController
import app.rating.AppRatingManager
import com.evrevel.love.dating.meet.friends.chat.R
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.internal.Preconditions
import di.imageLoaderProvider

/**
 * Acts as a ScreenHost with a fixed screenId, and takes its layout from fragment_chat through the
 * base status-bar fragment.
 */
class ChatFragment : BaseStatusBarFragment(R.layout.fragment_chat), ScreenHost {

    /**
     * The binding is created lazily from the view, and when the view is destroyed the delegate
     * passes the outgoing binding to the handler built with code 8.
     */
    val viewBinding: FragmentChatBinding by viewBinding(FragmentChatBinding::bind, onViewDestroyed = { ChatClickHandler(this, 8)(it) })
    /**
     * viewModels creates the view model on first access, not at construction. The handler's result
     * is cast to ViewModelProvider.Factory, and that first access throws ClassCastException if the
     * result is any other type.
     */
    override val viewModel: ChatViewModel by viewModels(factoryProducer = { ChatFactoryHandler(this, 1)() as ViewModelProvider.Factory })

    /**
     * Assigned only in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatController: FirstFactoryHolder

    lateinit var tracker: ChatTracker

    lateinit var imageLoader: ProfileImageLoader

    lateinit var chatLayout: ToolbarCollapseController

    lateinit var appRatingManager: AppRatingManager

    /**
     * Holds messageInput's key listener as it stood during view setup, and is null until
     * onViewCreatedHook runs.
     */
    var defaultKeyListener: KeyListener? = null

    lateinit var adapter: MessageAdapter

    /**
     * Assigned in onViewCreatedHook together with the message list's layout manager, and null
     * before that.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Assigned in onViewCreatedHook whether or not registering it with the adapter succeeds.
     */
    var adapterObserver: ChatDataObserver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wires the chat screen's dependencies by hand
        val uiComponent = LazyFactory.findComponent(this, UiComponent::class.java)
        // All providers here are built from the same uiComponent and differ only in their integer
        // argument. The factories below take these provider objects themselves as inputs, not
        // values read from them.
        val chatDependency6 = ChatDependencyProvider(uiComponent, 6)
        val sharedDependency26 = SharedDependencyProvider(uiComponent, 26)
        val chatDependency10 = ChatDependencyProvider(uiComponent, 10)
        val chatDependency2 = ChatDependencyProvider(uiComponent, 2)
        val chatDependency7 = ChatDependencyProvider(uiComponent, 7)
        val sharedDependency29 = SharedDependencyProvider(uiComponent, 29)
        val useCase3 = UseCaseFactory(sharedDependency29, 3)
        val chatDependency8 = ChatDependencyProvider(uiComponent, 8)
        val useCase12 = UseCaseFactory(sharedDependency29, 12)
        val sharedDependency28 = SharedDependencyProvider(uiComponent, 28)
        val useCase11 = UseCaseFactory(sharedDependency29, 11)
        val chatDependency1 = ChatDependencyProvider(uiComponent, 1)
        val chatDependency3 = ChatDependencyProvider(uiComponent, 3)
        val chatDependency0 = ChatDependencyProvider(uiComponent, 0)
        val chatDependency4 = ChatDependencyProvider(uiComponent, 4)
        // The repository draws on five providers, among them the shared dependency with index 29
        // that most use-case factories also build on.
        val repository = RepositoryFactory(
            chatDependency1,
            chatDependency3,
            sharedDependency29,
            chatDependency0,
            chatDependency4,
            2
        )
        val chatDependency5 = ChatDependencyProvider(uiComponent, 5)
        val component12 = ComponentFactory(sharedDependency29, chatDependency3, chatDependency5, 12)
        val sharedDependency27 = SharedDependencyProvider(uiComponent, 27)
        val component11 = ComponentFactory(sharedDependency27, chatDependency2, chatDependency4, 11)
        val useCase15 = UseCaseFactory(sharedDependency29, 15)
        val useCase14 = UseCaseFactory(sharedDependency29, 14)
        val useCase1 = UseCaseFactory(sharedDependency29, 1)
        val chatDependency9 = ChatDependencyProvider(uiComponent, 9)
        val component14 = ComponentFactory(sharedDependency29, chatDependency10, chatDependency9, 14)
        val component13 = ComponentFactory(sharedDependency29, chatDependency10, chatDependency9, 13)
        val service28 = ServiceFactory(sharedDependency29, 28)
        val useCase8 = UseCaseFactory(chatDependency0, 8)
        val service29 = ServiceFactory(sharedDependency29, 29)
        val useCase9 = UseCaseFactory(chatDependency0, 9)
        val useCase5 = UseCaseFactory(chatDependency0, 5)
        val useCase10 = UseCaseFactory(sharedDependency29, 10)
        val serviceProvider = ServiceProviderFactory(chatDependency3, chatDependency5, 19)
        val useCase2 = UseCaseFactory(sharedDependency29, 2)
        val useCase13 = UseCaseFactory(sharedDependency29, 13)
        val useCase6 = UseCaseFactory(sharedDependency29, 6)
        val useCase7 = UseCaseFactory(chatDependency0, 7)
        // The 29 arguments are positional, so their order must match the provider's constructor.
        // Two neighbours of the same type could be swapped without a compile error and would then
        // wire the wrong dependency.
        val chatViewModelProvider = ChatViewModelProvider(
            chatDependency6, sharedDependency26, chatDependency10, chatDependency2, chatDependency7, useCase3,
            chatDependency8, useCase12, sharedDependency28, useCase11, repository, component12, component11,
            useCase15, useCase14, useCase1, component14, component13, service28, useCase8, service29, useCase9,
            useCase5, useCase10, serviceProvider, useCase2, useCase13, useCase6, useCase7
        )
        val viewModelSupplier = xc.c_2.a(ChatViewModelSupplier(chatViewModelProvider))
        val useCase4 = UseCaseFactory(chatDependency1, 4)
        val useCase0 = UseCaseFactory(chatDependency1, 0)
        val pickerFactory = PickerFactory(chatDependency6, chatDependency1, useCase4, useCase0)
        xc.c_2.a(PickerSupplier(pickerFactory))
        // The cast throws ClassCastException unless the wrapped value is a ChatGraphFactory.
        chatController = FirstFactoryHolder(viewModelSupplier.b as ChatGraphFactory)

        // Throws ClassCastException unless the UiComponent found above is also an AppComponent,
        // and the cast to AppComponentImpl below has the same requirement.
        val appComponent = uiComponent as AppComponent
        tracker = ChatTracker()
        val loader = appComponent.imageLoaderProvider.get()
        // The Dagger check throws NullPointerException if the provider returned null, so
        // imageLoader is never assigned null.
        Preconditions.checkNotNullFromComponent(loader)
        imageLoader = loader
        appRatingManager = (appComponent as AppComponentImpl).appRatingManager()
    }

    /**
     * Each listener is built from a handler that takes this fragment and an integer. The same
     * handler class is reused with a different integer for each control.
     */
    override fun onViewCreatedHook() {
        val binding = viewBinding
        binding.root.setListener(ChatViewListener(this))

        binding.toolbar.run {
            setNavigationOnClickListener(FragmentClickListener(this@ChatFragment, 9))
            setOnMenuItemClickListener(ChatViewListener(this@ChatFragment))
        }

        binding.vgError.setOnActionClickListener { ChatClickHandler(this, 1)(it) }

        binding.expandedProfile.run {
            setFavouriteClickListener { ChatFactoryHandler(this@ChatFragment, 0)() }
            setProfileImageClickListener { ChatClickHandler(this@ChatFragment, 2)(it.photos) }
        }

        binding.minimizedProfile.run {
            setProfileImageClickListener { ChatClickHandler(this@ChatFragment, 3)(it.photos) }
        }

        // Every control here is registered through onObserve with true, except btnSend below,
        // which is the only one passed false.
        binding.expandedProfile.onObserve(true, ChatClickHandler(this, 4))

        binding.minimizedProfile.onObserve(true, ChatClickHandler(this, 5))

        // The adapter gets four callbacks, each forwarding its argument to the handler with codes
        // 7, 6, 9 and 10.
        adapter = MessageAdapter(
            { ChatClickHandler(this, 7)(it) },
            { ChatClickHandler(this, 6)(it) },
            { ChatClickHandler(this, 9)(it) },
            { ChatClickHandler(this, 10)(it) }
        )

        binding.messageInput.setOnTouchListener(ChatInputTouchListener(this))

        val context = requireContext()
        // The handler's result is cast to Date?, so null is accepted and any other non-null type
        // throws ClassCastException while decorating.
        binding.messageList.addItemDecoration(DateHeaderDecoration(context) { ChatClickHandler(this, 11)(it) as java.util.Date? })
        // With reverseLayout set to true, position 0 is laid out at the bottom of the vertical
        // list, and scrollToLatest relies on this.
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        layoutManager = manager
        binding.messageList.layoutManager = manager
        binding.messageList.addOnScrollListener(ChatScrollListener(this))

        val observer = ChatDataObserver(this)
        adapterObserver = observer
        // Registration happens before the adapter is attached to the list below, and any exception
        // is swallowed so setup continues.
        try {
            adapter.registerAdapterDataObserver(observer)
        } catch (ignore: Exception) {
            // The observer may already be registered
        }

        binding.messageList.adapter = adapter

        // Read after the touch listener and before the text watcher are added, from the field's
        // state as the layout inflated it.
        defaultKeyListener = binding.messageInput.keyListener

        binding.messageInput.addTextChangedListener(TextFieldWatcher(this, 4))

        binding.btnSend.onObserve(false, ChatClickHandler(this, 12))

        binding.btnPicker.onObserve(true, ChatClickHandler(this, 13))

        binding.btnScrollToBottom.onObserve(true, ChatClickHandler(this, 14))

        binding.btnContinueToUnblockInput.onObserve(true, ChatClickHandler(this, 15))

        binding.vgOutOfCreditsV2.onObserve(true, ChatClickHandler(this, 0))

        // requireView throws IllegalStateException without a view, which cannot happen in this
        // hook since it runs during view setup.
        chatLayout = ToolbarCollapseController(
            requireView(),
            binding.appbar2,
            binding.messageList,
            binding.tCollapsing
        )

        // The Fragment extension registers on parentFragmentManager with the fragment itself as
        // lifecycle owner. The complaint screen must send its result under this exact key for the
        // handler to run.
        setFragmentResultListener("COMPLAINT_REQUEST_KEY", ComplaintResultHandler(this, 1))
    }

    /**
     * Always returns 8, even though the declared type allows null.
     */
    override val screenId: Int?
        get() = 8

    override fun createAnimatorConfig(): AnimatorConfig {
        return ErrorViewWrapper(viewBinding.vgError, 15)
    }

    /**
     * Reads viewBinding, so it is only valid while the fragment's view exists.
     */
    override val overlayView: View
        get() = viewBinding.divider.root

    override fun observeEffects() {
        // Ensures the view binding is available before observing
        viewBinding
        super.observeEffects()
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.profileState, ProfileStateCollector(this, null))
    }

    /**
     * The binding is read before super.observeLoading, and the loading collector holds onto that
     * instance.
     */
    override fun observeLoading() {
        val binding = viewBinding
        super.observeLoading()
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.loadingState, LoadingStateCollector(binding, null))
    }

    /**
     * Each collector is given viewLifecycleOwner rather than the fragment, and several capture the
     * binding read here before super.onViewCreated runs.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // The system back is the chat's back (its writing lock first), as the toolbar's is: the
        // base screen's callback, added before this one, calls openFlow, which here fetches the chat.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Passing true keeps the callback enabled, and registering it with viewLifecycleOwner
            // removes it when the view is destroyed.
            override fun handleOnBackPressed() = viewModel.onBackPressed(true)
        })

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.navigationEvents,
            NavigationEventCollector(this, null)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.interlocutor,
            InterlocutorUpdater(binding, null)
        )

        // The rating, message-list and scroll-to-top collectors are lambdas that build a new
        // handler object on each call. Every other collector passes one object created at this
        // point.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.ratingPromptEvents,
            { ShowRatingPromptCoroutine(this) }
        )

        // The two out-of-credits flows drive separate updaters. Only the second updater also
        // receives the fragment.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.isOutOfCreditsV1,
            OutOfCreditsVisibilityUpdater(binding)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.isOutOfCreditsV2,
            OutOfCreditsV2Updater(binding, this)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.messageItems,
            { SubmitListCoroutine(it, this) }
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.newMessageCount,
            NewMessageCountUpdater(binding, null)
        )

        // The input text updater gets the fragment as well as the binding, so it can reach
        // fragment fields such as defaultKeyListener.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.inputText,
            SyncInputTextCoroutine(null, binding, this)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.quickOfferEvents,
            QuickOfferLauncher(this, null)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.scrollButtonVisible,
            ScrollButtonVisibilityCoroutine(binding, null)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.scrollToTopEvents,
            { ScrollToTopCoroutine(this, binding) }
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.inputBlocked,
            InputBlockedUpdater(binding, null)
        )

        // The expanded-profile updater gets both the binding and the fragment, while the
        // interlocutor updater above gets only the binding.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.expandedProfileState,
            ExpandedProfileUpdater(null, binding, this)
        )

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.complaintEvents,
            ComplaintLauncher(this, null)
        )

        // The photo button opens the photo picker; the picture it hands back is sent in this chat.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.resendEvents) { ChatFactoryHandler(this, 2)() }
        // Registered on childFragmentManager, so only a picker shown as a child of this fragment
        // delivers here. If the result lacks a Uri under KEY_URI, getParcelable returns null and
        // nothing is sent.
        childFragmentManager.setFragmentResultListener(PhotoPickerFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            BundleCompat.getParcelable(result, PhotoPickerFragment.KEY_URI, Uri::class.java)
                ?.let { viewModel.launchScoped(block = PhotoMessageSender(viewModel, it)) }
        }
    }

    /**
     * A static helper that takes the fragment and manager as arguments, which lets it be called
     * from the listener and observer classes as well.
     */
    companion object {
        @JvmStatic
        fun scrollToLatest(
            chatFragment: ChatFragment,
            layoutManager: LinearLayoutManager
        ) {
            // findFirstVisibleItemPosition returns -1 when nothing is visible, so both the empty
            // list and position 0 pass this check. For example, a first visible position of 3
            // means the user has scrolled back into older items and the list is left alone, while
            // 0 or -1 jumps to item 0.
            if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                // The offset passed is Int.MAX_VALUE, and position 0 is the bottom item because of
                // the reversed layout set up in onViewCreatedHook.
                layoutManager.scrollToPositionWithOffset(0, Int.MAX_VALUE)
            }
        }
    }
}
