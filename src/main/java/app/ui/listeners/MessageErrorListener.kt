package app.ui.listeners

/** Hears the delete and resend buttons of a failed message's MessageErrorView. */
interface MessageErrorListener {

    fun onDeleteMessageClicked()

    fun onResendMessageClicked()
}
