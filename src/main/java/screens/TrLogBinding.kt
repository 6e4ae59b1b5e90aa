package screens

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of a tracker debugger tab that is a ScrollView holding one text: the log tab (state 0,
 * fragment_tr_log) and the stat tab (state 1, fragment_tr_stat).
 */
class TrLogBinding(
    @JvmField val root: ScrollView,
    @JvmField val tvLog: TextView,
    @JvmField val state: Int,
) : ViewBinding {
    override fun getRoot(): View = root

    /** The text, under the name that the tab's updaters use. */
    val logText: TextView get() = tvLog
}
