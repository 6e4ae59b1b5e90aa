package app.notifications2

import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvents
import user.UserKind
import com.google.android.material.tabs.TabLayout

// Mode 0 handles the notifications tabs of a NotificationsFragment; any other mode switches the target ViewPager.
internal class TabSelectionListener(
    private val target: Any,
    private val mode: Int,
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab): Unit {
    }

    override fun onTabSelected(tab: TabLayout.Tab): Unit {
        // The target must match the mode; a wrong type throws ClassCastException at the cast.
        when (mode) {
            0 -> {
                val viewModel = (target as NotificationsFragment).viewModel
                val position = tab.position
                // Stored first so a later onResume resets the same tab.
                viewModel.selectedTabIndex.value = position
                // Tab positions must follow UserKind declaration order. A position past the last
                // entry throws IndexOutOfBoundsException.
                val selectedTab = UserKind.entries[position]
                // Only four ordinals have events. Any further UserKind entry throws here.
                val event = when (selectedTab.ordinal) {
                    0 -> AnalyticsEvents.NOTIFICATIONS_VISITORS_CLICKED
                    1 -> AnalyticsEvents.NOTIFICATIONS_I_LIKED_CLICKED
                    2 -> AnalyticsEvents.NOTIFICATIONS_LIKED_ME_CLICKED
                    3 -> AnalyticsEvents.NOTIFICATIONS_MUTUAL_CLICKED
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.analytics.logEventWithParams(event, null)
                viewModel.launchScoped {
                    viewModel.resetNotificationsUseCase(selectedTab)
                }
            }
            else -> {
                (target as ViewPager).currentItem = tab.position
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab): Unit {
    }
}
