/*
 * Marks a tab as shown by writing true under the key "<tab>_tab_shown", the same key
 * TabShownUseCase observes.
 */
package app.home.tasks

import androidx.core.content.edit
import app.prefs.StatsStore
import tabs.TabParams
import app.usecase.SuspendUseCase

class TabShownAction(
    private val settingsManager: StatsStore
) : SuspendUseCase<TabParams, Unit>(5) {

    override suspend fun execute(params: TabParams) {
        markTabShown(params)
    }

    suspend fun markTabShown(params: TabParams) {
        // commit = true writes to disk synchronously before returning, so the value is stored once
        // this suspend call finishes.
        settingsManager.preferences.edit(commit = true) {
            putBoolean("${params.tab}_tab_shown", true)
        }
    }
}
