/*
 * Checks the radio button that matches the backend type in the SDK config. A missing config or
 * backend type becomes mode -1 and checks the third button, the same one as mode 3.
 */
package app.tracker.debug

import android.widget.RadioButton
import com.fenlavik.tracker.debugger.TrTestFragment
import config.BackendType
import app.tracker.SdkConfig

internal class RadioSelectionUpdater(
    private val fragment: TrTestFragment
) {

    suspend operator fun invoke(state: SdkConfig?) {
        // 0 means no backend type is set
        val b = state?.backendType ?: 0
        val mode = if (b == 0) -1 else BackendTypeMapping.cases[BackendType.ordinal(b)]
        // Non-zero types become a mode through BackendTypeMapping.cases; any mode other than 1, 2,
        // 3 or -1 leaves every button as it was.
        when (mode) {
            1 -> {
                val s = fragment.binding
                (s.firstModeRadio as RadioButton).isChecked = true
            }
            2 -> {
                val s = fragment.binding
                (s.secondModeRadio as RadioButton).isChecked = true
            }
            3, -1 -> {
                val s = fragment.binding
                (s.thirdModeRadio as RadioButton).isChecked = true
            }
        }
    }
}
