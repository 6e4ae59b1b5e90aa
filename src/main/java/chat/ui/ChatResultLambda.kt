package chat.ui

import app.error.HttpError
import app.error.ExceptionResult
import app.error.Result
import app.core2.Dispatcher

/**
 * Shows the given error, if there is one.
 */
class ChatResultLambda(
    private val fragment: ChatFragment
) {
    operator fun invoke(arg: Result?) {
        // requireContext throws if the fragment is not attached. A null result shows nothing.
        val dispatcher = Dispatcher.newInstance(this.fragment.requireContext())
        if (arg != null) {
            if (arg is HttpError) {
                // A 401 goes to onUnauthorized; every other HTTP code to onHttpError.
                if (arg.code != 401) {
                    dispatcher.onHttpError(arg)
                } else {
                    dispatcher.onUnauthorized(arg)
                }
            } else if (arg is ExceptionResult) {
                dispatcher.onException(arg)
            } else {
                dispatcher.onError(arg)
            }
        }
    }
}
