/*
 * Shows the TrackerData's toString in messageErrorView.
 */
package app.tracker.debug

import app.tracker.TrackerData
import com.fenlavik.tracker.debugger.TrHomeFragment

internal fun TrHomeFragment.bind(value: TrackerData) {
    binding.messageErrorView.text = value.toString()
}
