package app.activity

import androidx.fragment.app.FragmentActivity
import app.home.HomeFragment
import com.bumptech.glide.e

class ActivityAction(val kind: Int) {
    fun perform(activity: FragmentActivity) {
        // Kind 0 reloads the home fragment; every other kind only refreshes its view model. A null
        // lookup does nothing.
        when (kind) {
            0 -> {
                val fragment = e.s(activity) as HomeFragment?
                fragment?.reloadHome()
            }

            else -> {
                val fragment = e.s(activity) as HomeFragment?
                fragment?.getHomeViewModel()?.refresh()
            }
        }
    }
}
