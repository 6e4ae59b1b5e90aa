/*
 * Shows the purchase info's toString text in the test fragment's purchase text view, which must be
 * touched on the main thread.
 */
package app.tracker.debug

import android.widget.TextView
import com.fenlavik.tracker.debugger.TrTestFragment
import app.purchase.PurchaseInfo

internal class PurchaseInfoUpdater(
    private val fragment: TrTestFragment
) {

    suspend operator fun invoke(info: PurchaseInfo) {
        val s = fragment.binding
        (s.purchaseInfoText as TextView).setText(info.toString())
    }
}
