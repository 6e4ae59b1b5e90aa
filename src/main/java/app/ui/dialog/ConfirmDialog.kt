/*
 * Shows a confirmation dialog whose title, text and two button labels arrive as string resource
 * ids in its arguments. Each button reports to an optional ZoomCallbacks and then closes the
 * dialog.
 */
package app.ui.dialog

import androidx.viewbinding.ViewBinding
import ui.setClickAction
import app.flow.BaseBindingDialogFragment2
import app.ui.databinding.ConfirmDialogBinding

class ConfirmDialog : BaseBindingDialogFragment2<ConfirmDialogBinding>() {

    /**
     * The fragment does not save this, so after recreation it stays null until set again, and taps
     * then only dismiss the dialog.
     */
    var callback: ZoomCallbacks? = null

    override fun createViewBinding(): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun onBindingCreated() {
        val dialogBinding = binding
        // requireArguments throws when no bundle was set. A missing key reads as 0, which setText
        // rejects as an unknown resource.
        val titleResId = requireArguments().getInt("title_res_id")
        dialogBinding.titleView.setText(titleResId)
        val contentResId = requireArguments().getInt("content_res_id")
        dialogBinding.contentView.setText(contentResId)
        val negativeResId = requireArguments().getInt("negative_button_res_id")
        dialogBinding.negativeButton.setText(negativeResId)
        val negativeButton = dialogBinding.negativeButton
        val positiveResId = requireArguments().getInt("positive_button_res_id")
        dialogBinding.positiveButton.setText(positiveResId)
        val positiveButton = dialogBinding.positiveButton
        // The positive button runs onZoomReset and the negative button runs onZoomChanged. Either
        // button dismisses the dialog even with no callback set.
        positiveButton.setClickAction(true) {
            val callbacks = callback
            if (callbacks != null) {
                tag
                callbacks.onZoomReset()
            }
            // Dismissing while allowing state loss lets a tap close the dialog even after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        negativeButton.setClickAction(true) {
            val callbacks = callback
            if (callbacks != null) {
                tag
                callbacks.onZoomChanged()
            }
            dismissAllowingStateLoss()
        }
    }

}
