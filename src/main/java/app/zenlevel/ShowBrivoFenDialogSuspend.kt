/*
 * Opens the filter dialog at once, with a MultiCallback of code 7 on this fragment as its
 * listener.
 */
package app.zenlevel

import app.flow.MultiCallback
import app.filter2.FilterFragment

internal fun BrivoFenFragment.showBrivoFenDialog() {
    val filterFragment = FilterFragment()
    filterFragment.listener = MultiCallback(this, 7)
    filterFragment.showNow(parentFragmentManager, null)
}
