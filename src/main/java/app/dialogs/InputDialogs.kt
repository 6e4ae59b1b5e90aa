package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The answer to a question dialog: true for its positive button. */
fun interface DialogResultListener {
    fun onDialogResult(success: Boolean)
}

/** Question dialogs with a title, a message and a positive and a negative button. */
object InputDialogs {

    /**
     * Shows the question over [fragmentManager]; [listener] gets the answer once: true for the
     * positive button, false for the negative one or when the dialog is cancelled.
     */
    @JvmStatic
    fun showInputDialog(
        fragmentManager: FragmentManager,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positive: Int,
        @StringRes negative: Int,
        listener: DialogResultListener,
    ) {
        InputDialogFragment().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message, POSITIVE to positive, NEGATIVE to negative)
            this.listener = listener
        }.show(fragmentManager, TAG)
    }

    const val TAG = "input_dialog"
    private const val TITLE = "title"
    private const val MESSAGE = "message"
    private const val POSITIVE = "positive"
    private const val NEGATIVE = "negative"

    class InputDialogFragment : DialogFragment() {

        /** Taken once the answer is given; a dialog made again by the system has none and answers no one. */
        var listener: DialogResultListener? = null

        private fun answer(success: Boolean) {
            listener?.onDialogResult(success)
            listener = null
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(args.getInt(TITLE))
                .setMessage(args.getInt(MESSAGE))
                .setPositiveButton(args.getInt(POSITIVE)) { _, _ -> answer(true) }
                .setNegativeButton(args.getInt(NEGATIVE)) { _, _ -> answer(false) }
                .create()
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            answer(false)
        }
    }
}
