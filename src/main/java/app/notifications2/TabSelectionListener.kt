package app.notifications2

import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvents
import app.notifications2.model.TabType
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
                // Tab positions must follow TabType declaration order. A position past the last
                // entry throws IndexOutOfBoundsException.
                val selectedTab = TabType.entries[position]
                // Only four ordinals have events. Any further TabType entry throws here.
                val event = when (selectedTab.ordinal) {
                    0 -> AnalyticsEvents.NOTIFICATIONS_FIRST_TAB_SELECTED
                    1 -> AnalyticsEvents.NOTIFICATIONS_SECOND_TAB_SELECTED
                    2 -> AnalyticsEvents.NOTIFICATIONS_THIRD_TAB_SELECTED
                    3 -> AnalyticsEvents.NOTIFICATIONS_FOURTH_TAB_SELECTED
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.analytics.logEvent(event, null)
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
