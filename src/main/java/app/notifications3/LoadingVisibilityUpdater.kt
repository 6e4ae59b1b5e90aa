/*
 * Shows the search panel while the collected flag is true, which showUsers sets for an empty user
 * list, and makes it GONE otherwise.
 */
package app.notifications3

import android.view.View
import tabs.FragmentRootBinding

class LoadingVisibilityUpdater(
    private val binding: FragmentRootBinding
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        binding.searchPanel.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
