/*
 * Supplies ViewPager2 pages for one of two enums. The page count is the chosen enum's entry count,
 * and each position maps to the entry at that index, so enum order sets page order.
 */
package app.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.myprofile.quickaction.MyProfileQuickActionFragment
import app.myprofile.quickaction.ProfileQuickActionType
import user.UserKind

/**
 * kind 0 pages through ProfileQuickActionType. Any other kind pages through UserKind, in the order of the notifications tabs.
 */
class ViewPagerAdapter(fragment: Fragment, val kind: Int) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = when(kind) {
        0 -> {
            // The quick-action fragment receives its type as the enum name under the key "type".
            val type = ProfileQuickActionType.entries[position]

            MyProfileQuickActionFragment().apply {
                arguments = bundleOf(
                    "type" to type.name,
                )
            }
        }
        else -> when(UserKind.entries[position]) {
            // Each UserKind maps to a different NotificationsTabFragment class. The when is
            // exhaustive, so adding an entry requires a branch here.
            UserKind.LIKED -> app.notifications5.NotificationsTabFragment()
            UserKind.PEOPLE_WHO_VISITED -> app.notifications4.NotificationsTabFragment()
            UserKind.VISITORS -> app.notifications6.NotificationsTabFragment()
            UserKind.MUTUAL_LOVE -> notifications.NotificationsTabFragment()
        }
    }

    /**
     * Must match createFragment, because a position at or beyond the entry count would throw on
     * entries[position].
     */
    override fun getItemCount(): Int = when(kind) {
        0 -> ProfileQuickActionType.entries.size
        else -> UserKind.entries.size
    }
}
