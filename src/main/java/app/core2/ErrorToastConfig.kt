package app.core2

import android.content.Context
import android.widget.Toast
import animation.AnimatorConfig
import app.R
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import app.error.UnexpectedError

/**
 * Shows a screen's errors as short toasts (the error role, kind 16, of the merged Dispatcher): a
 * failure without an answer always says there is no connection, any other error shows its own
 * text. A toast hides itself, so there is no shown state to follow.
 */
class ErrorToastConfig(private val context: Context) : AnimatorConfig {

    override fun setErrorShown(shown: Boolean) = Unit

    override fun onUnauthorized(error: HttpError) = toast(errorText(context, error))

    override fun onHttpError(error: HttpError) = toast(errorText(context, error))

    override fun onException(error: ExceptionResult) = toast(context.getString(R.string.error_no_connection))

    override fun onError(error: Result) = toast(errorText(context, error))

    private fun toast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

/**
 * An error's text: a string resource the error names wins over its text, then the text of the
 * failure it wraps; with none, "something went wrong".
 */
internal fun errorText(context: Context, error: Result): String {
    val resId = (error as? UnexpectedError)?.messageResId
    return when {
        resId != null -> context.getString(resId)
        !error.message.isNullOrEmpty() -> error.message!!
        !error.cause?.message.isNullOrEmpty() -> error.cause!!.message!!
        else -> context.getString(R.string.error_unknown)
    }
}
