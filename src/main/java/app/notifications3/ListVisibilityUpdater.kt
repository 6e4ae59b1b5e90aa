/*
 * Shows the list while the collected flag is true, which showUsers sets once users arrive, and
 * makes it GONE otherwise.
 */
package app.notifications3

import android.view.View
import tabs.FragmentRootBinding

class ListVisibilityUpdater(
    private val binding: FragmentRootBinding
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isRefreshing: Boolean) {
        binding.rvList.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }
}
