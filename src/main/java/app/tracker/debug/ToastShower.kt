/*
 * Shows a long toast with the given message; requireContext throws IllegalStateException if the
 * fragment is not attached to a context.
 */
package app.tracker.debug

import android.widget.Toast
import com.fenlavik.tracker.debugger.TrTestFragment

internal class ToastShower(
    private val fragment: TrTestFragment
) {

    suspend operator fun invoke(message: String) {
        val context = fragment.requireContext()
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
