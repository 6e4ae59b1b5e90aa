/*
 * Base for dialog fragments whose content is a view binding. The binding is built while the dialog
 * is created and shown inside a Material alert dialog stretched to full width. It is released with
 * the view, as is the caller's dismiss listener.
 */
package app.flow

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseBindingDialogFragment2<VB : ViewBinding> : DialogFragment() {

    /**
     * Null before onCreateDialog and after onDestroyView; reading binding then throws
     * IllegalStateException.
     */
    private var bindingOrNull: VB? = null

    /** The dialog's binding, from createViewBinding until the view is destroyed. */
    protected val binding: VB get() = checkNotNull(bindingOrNull)
    var dismissListener: DismissListener? = null

    /**
     * Runs right after the binding exists and before the dialog is built, so subclasses can fill
     * in views here.
     */
    open fun onBindingCreated() = Unit

    abstract fun createViewBinding(): VB

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindingOrNull = createViewBinding()
        onBindingCreated()
        // 2132083455 is the dialog theme style resource
        return MaterialAlertDialogBuilder(requireContext(), 2132083455).apply {
            setView(binding.root)
        }.create().apply {
            // Width matches the screen and height wraps the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
        // Dropped with the view, so a later dismissal reaches no listener.
        dismissListener = null
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
