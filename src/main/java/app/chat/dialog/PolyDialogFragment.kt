package app.chat.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

/**
 * A dialog built by [PolyDialogBuilder]: an alert with the texts of its [viewModel] and one
 * positive button that reports to the click listener. Its contents live only in memory, so a
 * dialog that the system recreates closes itself.
 */
class PolyDialogFragment : AppCompatDialogFragment() {

    val viewModel = PolyDialogViewModel<TextProviderImpl, Int>()

    var clickListener: DialogInterface.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val builder = AlertDialog.Builder(context)
        viewModel.title?.let { builder.setTitle(it.get(context, viewModel.titleArgs)) }
        val subtitle = viewModel.subtitle
        if (subtitle != null) {
            builder.setMessage(subtitle.get(context, viewModel.subtitleArgs))
        } else {
            viewModel.message?.let { builder.setMessage(it.get(context)) }
        }
        viewModel.positiveButton?.let { builder.setPositiveButton(it.get(context), clickListener) }
        viewModel.icon?.let { builder.setIcon(it) }
        return builder.create()
    }

    /** Shows the dialog over the given screen. */
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, "PolyDialogFragment")
    }
}
