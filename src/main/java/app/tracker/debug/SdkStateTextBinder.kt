/*
 * Shows the SdkConfig's toString text in progressView.
 */
package app.tracker.debug

import app.tracker.SdkConfig
import com.fenlavik.tracker.debugger.TrHomeFragment

internal fun TrHomeFragment.bind(value: SdkConfig) {
    binding.progressView.text = value.toString()
}
