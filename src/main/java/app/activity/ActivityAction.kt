/*
 * Finds the activity's home fragment and, by kind, either reloads it (0) or refreshes its view
 * model (any other value); does nothing if no fragment is found.
 */
package app.activity

import androidx.fragment.app.FragmentActivity
import app.home.findHomeFragment

class ActivityAction(val kind: Int) {
    fun perform(activity: FragmentActivity) {
        when (kind) {
            0 -> {
                val fragment = findHomeFragment(activity)
                fragment?.reloadHome()
            }

            else -> {
                val fragment = findHomeFragment(activity)
                fragment?.getHomeViewModel()?.refresh()
            }
        }
    }
}
