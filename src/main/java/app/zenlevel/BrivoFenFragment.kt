/*
 * Shows profiles as a horizontal card stack, sends likes, dislikes, swipes and reports to
 * BrivoFenViewModel, and draws the state it emits. onAttach injects the router and view model
 * factory. onViewCreatedHook builds the adapter, the CardStackLayoutManager and Pagination.
 * onViewCreated then collects the view model's flows against the view lifecycle, so those three
 * lateinit fields must be set before any collector runs. A progress popup lives in a field from
 * the time it is shown until onStop dismisses it.
 */
package app.zenlevel

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.PopupWindow
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import di.AppComponent
import di.LazyFactory
import app.flow.BaseScreenFragment
import animation.AnimatorConfig
import app.flow.error.ErrorViewAnimatorConfig
import app.flow.ext.animateProgress
import app.flow.ext.setThrottledClickListener
import app.flow.ext.spinFlow
import app.brivofen.navigation.BrivoFenScreensProvider
import app.paging.Pagination
import ui.overlay.SpotlightLayout
import app.ui.profile.ProfileAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.hot.or.not.R
import com.evrevel.love.dating.meet.friends.hot.or.not.databinding.FragmentBrivoFenBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import javax.inject.Inject

class BrivoFenFragment : BaseScreenFragment(R.layout.fragment_hot_or_not) {
    @Inject
    lateinit var router: BrivoFenScreensProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onViewCreatedHook; reading it before then throws
     * UninitializedPropertyAccessException, as with layoutManager and pagination.
     */
    internal lateinit var adapter: ProfileAdapter

    lateinit var layoutManager: CardStackLayoutManager

    lateinit var pagination: Pagination

    private val viewBinding by viewBinding(FragmentBrivoFenBinding::bind)

    override val viewModel: BrivoFenViewModel by viewModels { viewModelFactory }

    private var progressPopup: PopupWindow? = null

    override val overlayView: View
        get() = viewBinding.shimmerLayout.root

    /**
     * Each read wraps vgError in a new ErrorViewAnimatorConfig, so createAnimatorConfig returns a
     * fresh instance on every call and needs a live view binding.
     */
    val animatorConfig: AnimatorConfig
        get() = ErrorViewAnimatorConfig(viewBinding.vgError)

    override fun createAnimatorConfig(): AnimatorConfig = animatorConfig

    /** The progress hint's popup while it is open. */
    val popupWindow: PopupWindow? get() = progressPopup

    /**
     * Injection runs here so that viewModelFactory is set before the lazy viewModels delegate
     * first reads it.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        DaggerBrivoFenComponent
            .builder()
            .deps(LazyFactory.findComponent(this, AppComponent::class.java))
            .build()
            .inject(this)
    }

    override fun onViewCreatedHook() {
        val binding = viewBinding
        // The like and dislike lambdas reach the same view model calls as the buttons below, while
        // the other callbacks go through BrivoFenActions with integer codes.
        adapter = ProfileAdapter(
            BrivoFenActions(this, 1),
            BrivoFenActions(this, 2),
            { viewModel.onLikeProfileClicked() },
            { viewModel.onDislikeProfileClicked() },
            BrivoFenActions(this, 5),
            SelectionListener(this, 0)
        )
        // Of all the listener callbacks, only onCardSwiped does anything: it passes the swipe
        // direction on to the view model.
        val manager = CardStackLayoutManager(requireContext(), object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {}

            override fun onCardSwiped(direction: Direction?) {
                viewModel.onCardSwiped(direction)
            }

            override fun onCardRewound() {}

            override fun onCardCanceled() {}

            override fun onCardAppeared(view: View?, position: Int) {}

            override fun onCardDisappeared(view: View?, position: Int) {}
        })
        // Cards move only sideways and accept both programmatic and finger swipes, until
        // enabledSwipesFlow changes the swipeable method.
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(false)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        layoutManager = manager
        // Pagination gets the same manager and is added as a scroll listener, so it can follow the
        // top position as cards go.
        pagination = Pagination(this, manager)
        binding.cardStack.adapter = adapter
        binding.cardStack.layoutManager = layoutManager
        binding.cardStack.addOnScrollListener(pagination)
        binding.vgError.setOnActionClickListener { viewModel.reload() }
        // The listener is keyed on "complaint_request_key" and tied to this fragment's lifecycle,
        // and it hands the whole result bundle to sendReportProfile.
        parentFragmentManager.setFragmentResultListener("complaint_request_key", this) { _, result ->
            viewModel.sendReportProfile(result)
        }
    }

    /**
     * Dismissing and dropping the popup keeps a window from staying on screen, and the fragment
     * from holding it, once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        progressPopup?.dismiss()
        progressPopup = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, bundle)
        binding.btnFilter.setThrottledClickListener(true) { viewModel.onFilterClicked() }
        binding.skipButton.setThrottledClickListener(true) { viewModel.onDislikeProfileClicked() }
        binding.likeButton.setThrottledClickListener(true) { viewModel.onLikeProfileClicked() }
        viewModel.openComplaintFooter.spinFlow(viewLifecycleOwner) { showFooter ->
            router.openComplaintFooter(showFooter)
        }
        viewModel.showBrivoFenCongratsVisa.spinFlow(viewLifecycleOwner) { congrats ->
            router.openCongrats(congrats)
        }
        // The popup is full-size, because -1 is MATCH_PARENT in both dimensions, and focusable. It
        // spotlights vgProgress, and a tap on it calls onContinueClicked.
        viewModel.showProgressPopup.spinFlow(viewLifecycleOwner) {
            val popupView = SpotlightLayout(requireContext()).apply {
                setThrottledClickListener(true) { viewModel.onContinueClicked() }
                highlightLayout(binding.vgProgress)
            }
            val popupWindow = PopupWindow(popupView, -1, -1, true)
            popupWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0)
            progressPopup = popupWindow
        }
        viewModel.isProgressVisible.spinFlow(viewLifecycleOwner) {
            binding.vgProgress.isVisible = it
        }
        // For example, a value of 40 gives the title text followed by a bold "40%".
        viewModel.progress.spinFlow(viewLifecycleOwner) { progress ->
            binding.titleText.text = buildSpannedString {
                append(getString(R.string.title_more_positive))
                append(" ")
                bold {
                    append("${progress.value}%")
                }
            }

            // Max and value are both scaled by PROGRESS_MULT, so a max of 100 becomes 100000 and a
            // value of 40 becomes 40000. This gives animateProgress fine steps to fill through.
            binding.pbProgress.max = progress.maxValue * PROGRESS_MULT
            val value = progress.value
            if (progress.animated) {
                binding.pbProgress.animateProgress(value * PROGRESS_MULT, FILL_SPEED)
            } else {
                binding.pbProgress.progress = value * PROGRESS_MULT
            }
        }
        viewModel.nextImagePosition.spinFlow(viewLifecycleOwner) {
            // Moves the stack straight to the given adapter position, with no swipe animation.
            layoutManager.setTopPosition(it)
        }
        viewModel.profiles.spinFlow(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.isListEnd.spinFlow(viewLifecycleOwner) {
            pagination.isLastPage = it
        }
        // With None the manager takes neither finger swipes nor automatic ones.
        viewModel.enabledSwipesFlow.spinFlow(viewLifecycleOwner) {
            layoutManager.setSwipeableMethod(
                if (it) SwipeableMethod.AutomaticAndManual else SwipeableMethod.None
            )
        }
        viewModel.dislikeVisibility.spinFlow(viewLifecycleOwner) {
            binding.skipButton.isVisible = it
        }
        viewModel.likeVisibility.spinFlow(viewLifecycleOwner) {
            binding.likeButton.isVisible = it
        }
        // The empty state: no card left for the filter.
        viewModel.isEmptyState.spinFlow(viewLifecycleOwner) {
            binding.tvEmpty.isVisible = it
        }
        // Both direction actions are collected through objects cast to suspend (Unit) -> Unit. The
        // compiler does not check this cast.
        @Suppress("UNCHECKED_CAST")
        viewModel.actionSetDirection.spinFlow(viewLifecycleOwner, SetRightLambda(this, null) as suspend (Unit) -> Unit)
        @Suppress("UNCHECKED_CAST")
        viewModel.actionSetLeft.spinFlow(viewLifecycleOwner, SetLeftLambda(this, null) as suspend (Unit) -> Unit)
        viewModel.closeEvents.spinFlow(viewLifecycleOwner) {
            // A close event calls BrivoFenActions with code 7 and a null argument.
            BrivoFenActions(this, 7)(null)
        }
        viewModel.filterEvents.spinFlow(viewLifecycleOwner) {
            showBrivoFenDialog()
        }
        // Paging asks for no further page while one is on its way.
        viewModel.isPaginatingState.spinFlow(viewLifecycleOwner) {
            setPaginationEnabled(it)
        }
    }

    // Swipes the top card away programmatically in the given direction.
    private fun swipeCard(direction: Direction) {
        val binding = viewBinding
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .build()
        layoutManager.setSwipeAnimationSetting(setting)
        binding.cardStack.swipe()
    }

    /**
     * FILL_SPEED goes to animateProgress and PROGRESS_MULT scales the progress bar. The static
     * swipeCard lets code outside the class reach the private instance method.
     */
    companion object {
        private const val FILL_SPEED = 500L
        private const val PROGRESS_MULT = 1000

        /** The swipe that SetLeftLambda and SetRightLambda run on [fragment]'s top card. */
        @JvmStatic
        fun swipeCard(fragment: BrivoFenFragment, direction: Direction) = fragment.swipeCard(direction)
    }
}
