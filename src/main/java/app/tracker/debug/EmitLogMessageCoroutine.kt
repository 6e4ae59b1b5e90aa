/*
 * Sends one message through the log view model's shared flow; it suspends until subscribers take
 * it, and the message is dropped if none are collecting.
 */
package app.tracker.debug

internal class EmitLogMessageCoroutine(
    private val viewModel: LogViewModel,
    private val message: String
) {

    suspend operator fun invoke() {
        viewModel.logChannel.emit(message)
    }
}
