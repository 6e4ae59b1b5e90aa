package app.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A progress spinner in a transparent dialog that can't be cancelled by the user; [paddingDp] is
 * the space around the spinner.
 */
class LoadingDialog(context: Context, paddingDp: Int) : Dialog(context), Loader {

    init {
        setCancelable(false)
        val padding = (paddingDp * context.resources.displayMetrics.density).toInt()
        setContentView(FrameLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
