/*
 * Base for dialogs that inflate a layout by id and bind a view model's flows to the dialog's view
 * lifecycle. After the view is created it applies keyboard-aware bottom padding, calls the
 * onViewBound hook, then observes the loading, error, navigation, event and toast flows. Every
 * observer is tied to viewLifecycleOwner, so each one stops when the view is destroyed. A
 * navigation event, or any event from an EventViewModel, dismisses the dialog, and each dismissal
 * is then forwarded to dismissListener.
 */
package app.flow

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.lifecycle.FlowObserver
import common.showToast
import androidx.fragment.app.DialogFragment
import animation.AnimatorConfig
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import app.error.UnexpectedError
import ui.attachPaddingListener

abstract class BaseBindingDialogFragment<VB : ViewBinding, VM : BaseViewModel> :
    DialogFragment() {

    /**
     * Called after the platform's own dismiss handling, whatever path caused the dismissal,
     * including navigation events.
     */
    var dismissListener: DismissListener? = null

    abstract val viewModel: VM
    /**
     * Subclasses return a view to show or hide with the loading state; the default null makes the
     * loading observer do nothing.
     */
    open val emptyView: View?
        get() = null

    /**
     * A new config is built for every error emission; the default one has an empty body.
     */
    open fun createTransformer(): AnimatorConfig = AnimatorConfig { }

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Final, so every subclass inflates from layoutId without attaching to the container; the
     * dialog attaches the view itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId,
            container, false)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kind 0 of MultiCallback pads the bottom by the keyboard height plus the base padding and
        // consumes the keyboard's bottom inset.
        requireView().attachPaddingListener { v, insets, padding -> MultiCallback(this, 0)(v, insets, padding) }

        onViewBound()

        FlowObserver(viewLifecycleOwner, viewModel.loadingState.asStateFlow()) { isVisible ->
            if (emptyView == null) return@FlowObserver

            emptyView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // Errors go to the dialog's error config, as on screens; null only clears the shown flag.
        FlowObserver(viewLifecycleOwner, viewModel.currentState.asSharedFlow()) { error ->
            val config = createTransformer()
            // HttpError and ExceptionResult are tested before the general Result branch; a 401
            // takes the unauthorized path, and values of no listed type are wrapped in
            // UnexpectedError.
            when (error) {
                null -> Unit
                is HttpError -> if (error.code == 401) config.onUnauthorized(error) else config.onHttpError(error)
                is ExceptionResult -> config.onException(error)
                is Result -> config.onError(error)
                else -> config.onError(UnexpectedError(0, 3, null, error))
            }
            // This runs after the branch, so a null emission touches no handler and only marks no
            // error as shown.
            config.setErrorShown(error != null)
        }

        FlowObserver(viewLifecycleOwner, viewModel.navigationEvents.asSharedFlow()) {
            dismiss()
        }

        // An event view model's event (EventViewModel.openFlow, eventChannel) closes the dialog.
        (viewModel as? EventViewModel)?.let {
            FlowObserver(viewLifecycleOwner, it.eventChannel.asSharedFlow(), DismissFragment(this, null) as suspend (Unit) -> Unit)
        }

        // Null messages are filtered out before the cast, so only non-null values reach the String
        // cast.
        FlowObserver(viewLifecycleOwner, viewModel.toastEvents.asSharedFlow().filterNotNull()) { message ->
            requireContext().showToast(message as String)
        }
    }

    /**
     * Hook that runs after padding setup and before any observer is registered, so subclass setup
     * is in place when the first values arrive.
     */
    open fun onViewBound() = Unit

}
