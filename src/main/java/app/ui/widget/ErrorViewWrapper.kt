package app.ui.widget

import android.view.View
import animation.AnimatorConfig
import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView

/**
 * Shows a screen's errors on its error panel (kind 15): the panel is visible while an error is
 * current; a failed connection asks to retry, any other failure says something went wrong.
 */
class ErrorViewWrapper(private val view: InfoErrorView, private val kind: Int) : AnimatorConfig {

    /** GONE, not INVISIBLE, so a hidden panel takes no space. */
    override fun setErrorShown(shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun onException(error: ExceptionResult) {
        view.showInfo(R.string.error_no_connection, R.string.retry)
    }

    override fun onHttpError(error: HttpError) {
        view.showInfo(R.string.error_unknown, R.string.try_again)
    }

    override fun onError(error: Result) {
        view.showInfo(R.string.error_unknown, R.string.try_again)
    }
}
