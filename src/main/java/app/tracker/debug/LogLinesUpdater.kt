/*
 * Replaces the log fragment's text with the given lines, each followed by a newline: ["a", "b"]
 * gives "a\nb\n", and an empty list clears the view.
 */
package app.tracker.debug

import com.fenlavik.tracker.debugger.TrLogFragment

internal class LogLinesUpdater(
    private val fragment: TrLogFragment
) {

    suspend operator fun invoke(lines: List<String>) {
        val text = buildString {
            lines.forEach {
                append(it)
                append("\n")
            }
        }
        val s = fragment.binding
        s.logText.setText(text)
    }
}
