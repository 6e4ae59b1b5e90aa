package app.flow

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.lifecycle.FlowObserver
import common.doOnApplyWindowInsets
import common.showToast
import defaults.DefaultTransformer
import dialog.BaseDialogFragment
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import transform.Transformer

/**
 * Dialog base that wires keyboard padding, the loading view, toasts and dismissal to the view
 * model's flows.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding, VM : FlowPropertyHolder> :
    BaseDialogFragment() {

    var dismissListener: DismissListener? = null

    abstract val viewModel: VM
    open val emptyView: View?
        get() = null

    open fun createTransformer(): Transformer = DefaultTransformer(24)

    @get:LayoutRes
    abstract val layoutId: Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(layoutId,
            container, false)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the dialog's own dismiss handling.
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kind 0 pads the bottom for the keyboard.
        requireView().doOnApplyWindowInsets(MultiCallback(this, 0))

        // Runs before the observers start, so views are ready when the first values arrive.
        onViewBound()

        FlowObserver(viewLifecycleOwner, viewModel.loadingState.asStateFlow()) { isVisible ->
            if (emptyView == null) return@FlowObserver

            emptyView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        FlowObserver(viewLifecycleOwner, viewModel.currentState.asSharedFlow()) { message ->
            requireContext().showToast(message)
        }

        FlowObserver(viewLifecycleOwner, viewModel.navigationEvents.asSharedFlow()) {
            // Any navigation event closes the dialog; its value is ignored.
            dismiss()
        }

        FlowObserver(viewLifecycleOwner, viewModel.actionChannel.asSharedFlow()) { message ->
            requireContext().showToast(message)
        }
    }

    open fun onViewBound() = Unit

}
