package app.chat.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * Collects a dialog's message, positive button and click listener, then makes the
 * [PolyDialogFragment] that shows them.
 */
class PolyDialogBuilder(val context: Context) {
    private var message: TextProviderImpl? = null
    private var positiveButton: TextProviderImpl? = null
    private var clickListener: DialogInterface.OnClickListener? = null

    fun withMessage(text: TextProviderImpl) = apply { message = text }

    fun withPositiveButton(text: TextProviderImpl) = apply { positiveButton = text }

    fun withClickListener(listener: DialogInterface.OnClickListener) = apply { clickListener = listener }

    /** kind names the dialog's look for the callers; every kind is shown as the same alert. */
    @Suppress("UNUSED_PARAMETER")
    fun create(kind: Int): PolyDialogFragment = PolyDialogFragment().also {
        it.viewModel.message = message
        it.viewModel.positiveButton = positiveButton
        it.clickListener = clickListener
    }
}
