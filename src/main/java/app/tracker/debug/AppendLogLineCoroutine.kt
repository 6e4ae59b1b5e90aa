/*
 * Puts a new line in front of the log fragment's existing text, so the newest entry shows first:
 * adding "b" to "a" gives "b\na".
 */
package app.tracker.debug

import com.fenlavik.tracker.debugger.TrLogFragment

internal class AppendLogLineCoroutine(
    private val fragment: TrLogFragment
) {

    suspend operator fun invoke(text: String) {
        val s = fragment.binding
        s.logText.setText("$text\n${fragment.binding.logText.text}")
    }
}
