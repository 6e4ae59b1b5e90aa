package ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import com.evrevel.love.dating.meet.friends.R

/**
 * Shows a screen's errors as dialogs: a failed connection asks to check it, any other failure
 * shows its own message, or says something went wrong when it has none.
 */
class ErrorDialogHelper(private val context: Context) {

    fun showUnauthorized(error: HttpError) = show(error.message)

    fun showHttpError(error: HttpError) = show(error.message)

    fun showNetworkError(error: ExceptionResult) = show(context.getString(R.string.error_no_connection))

    fun showError(error: Result) = show(error.message)

    private fun show(message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message ?: context.getString(R.string.error_unknown))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
