/*
 * Replaces the stat fragment's text with the given string; the view must be touched on the main
 * thread.
 */
package app.tracker.debug

import com.fenlavik.tracker.debugger.TrStatFragment

internal class StatTextUpdater(
    private val fragment: TrStatFragment
) {

    suspend operator fun invoke(text: String) {
        val s = fragment.binding
        s.logText.setText(text)
    }
}
