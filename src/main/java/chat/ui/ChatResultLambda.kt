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
                // A 401 goes to showGenericError; every other HTTP code uses the toast variant.
                if (arg.code != 401) {
                    dispatcher.showGenericErrorToast(arg)
                } else {
                    dispatcher.showGenericError(arg)
                }
            } else if (arg is ExceptionResult) {
                dispatcher.showNetworkError(arg)
            } else {
                dispatcher.showUnknownError(arg)
            }
        }
    }
}
