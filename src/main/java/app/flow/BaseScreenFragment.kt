package app.flow

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import animation.AnimatorConfig
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import app.error.UnexpectedError
import app.image.showKeyboard
import app.listeners.InstallTrackerProvider
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import common.hideKeyboard
import common.showToast
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import R.LifecycleFlowCollector
import ui.showBannerAd

/**
 * Subclasses hook in through the open members; hidden screens are skipped for tracking and the
 * screen id can be null.
 */
@Suppress("unused")
abstract class BaseScreenFragment(@LayoutRes layoutId: Int) : BaseViewBindingFragment(layoutId) {

    abstract val viewModel: BaseViewModel

    @get:AnyRes
    open val screenId: Int? get() = 0

    @get:ColorInt
    open val backgroundColor: Int get() = Color.WHITE

    open fun createAnimatorConfig(): AnimatorConfig = AnimatorConfig { }

    open val overlayView: View? get() = null

    open fun trackScreenView() {
        val screenId = screenId
        // A null screenId opts the screen out. Hidden fragments are skipped because onResume also
        // fires for fragments hidden by a transaction.
        if (screenId != null && !isHidden) {
            // Falls back to enabled when the application context is not an InstallTrackerProvider.
            val isEnabled = (requireContext().applicationContext as? InstallTrackerProvider)
                ?.let { (it as App).tracker.get().isOrganic() } ?: true
            // When the check reports disabled, 0 is passed instead of the screen id.
            showBannerAd(if (isEnabled) screenId else 0)
        }
    }

    open fun observeEffects() {
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.currentState.asSharedFlow()) { observe(it) }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.navigationEvents.asSharedFlow()) { navigate(it) }
    }

    /**
     * A navigation event hides the keyboard first, so it does not stay over the next screen; the
     * event's value is not used.
     */
    open fun navigate(event: Any?) {
        hideKeyboard { }
    }

    /** The overlay (e.g. a shimmer) shows while loading; with no overlay nothing changes. */
    open fun setButtonStates(loading: Boolean) {
        overlayView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Messages are shown as long toasts; a message that is not a String fails here. */
    open fun showToast(message: Any?) {
        requireContext().showToast(message as String)
    }

    /**
     * Hands an error to the screen's error config; the first matching type wins and a 401 goes
     * apart from other HTTP codes. A null error only clears the shown flag.
     */
    open fun observe(error: Any?) {
        val config = createAnimatorConfig()
        when (error) {
            null -> Unit
            is HttpError -> if (error.code == 401) config.onUnauthorized(error) else config.onHttpError(error)
            is ExceptionResult -> config.onException(error)
            is Result -> config.onError(error)
            // Other throwables are wrapped, keeping the cause.
            else -> config.onError(UnexpectedError(0, 3, null, error as Throwable))
        }
        config.setErrorShown(error != null)
    }

    /** Results the view model sends on resultChannel; screens that expect one override this. */
    open fun sendResult(result: Any?) = Unit

    open fun observeLoading() {
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.loadingState.asStateFlow()) { setButtonStates(it as Boolean) }
    }

    /**
     * Show/hide transactions do not call onResume, so becoming visible repeats the resume work
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackScreenView()
            viewModel.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(backgroundColor)
        // Screens consume touches so taps do not reach fragments stacked underneath.
        // FenveLorFragment lets them through.
        view.isClickable = this !is FenveLorFragment
        observeLoading()
        observeEffects()
        // Null toast events are dropped before they reach showToast.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.toastEvents.asSharedFlow().filterNotNull()) {
            showToast(it)
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.messageEvents.asSharedFlow()) { showToast(it) }
        // Each Unit sent on actionChannel opens the keyboard on this fragment's root view.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.actionChannel.receiveAsFlow()) {
            requireView().showKeyboard()
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.resultChannel.receiveAsFlow()) { sendResult(it) }
    }
}
