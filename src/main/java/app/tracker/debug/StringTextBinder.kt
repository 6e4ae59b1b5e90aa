/*
 * Puts the given string directly into the fragment's titleView.
 */
package app.tracker.debug

import com.fenlavik.tracker.debugger.TrHomeFragment

internal fun TrHomeFragment.bind(text: String) {
    binding.titleView.text = text
}
