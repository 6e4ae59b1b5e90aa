package app.tabs

import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import user.UserKind

/**
 * Names the tabs that TabLayoutMediator makes; kind 28 is the notifications tab, whose pages
 * follow UserKind's order. Other kinds leave the tabs untitled.
 */
class TabConfigurator(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (kind == 28) {
            tab.setText(
                when (UserKind.entries[position]) {
                    UserKind.VISITORS -> R.string.notifications_tab_visitors
                    UserKind.PEOPLE_WHO_VISITED -> R.string.notifications_tab_i_liked
                    UserKind.LIKED -> R.string.notifications_tab_liked_me
                    UserKind.MUTUAL_LOVE -> R.string.notifications_tab_mutual
                }
            )
        }
    }
}
