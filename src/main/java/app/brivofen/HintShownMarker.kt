/*
 * Records that the hot-or-not progress hint was shown, under the same preference key that
 * ProgressHintChecker reads, but only while the brivofen_progress_bar config flag is on.
 */
package app.brivofen

import androidx.core.content.edit
import config.ConfigManager
import app.usecase.UseCase
import app.usecase.Param
import app.prefs.StatsStore

// Business logic: marks hint shown in storage.
class HintShownMarker(
    private val configManager: ConfigManager,
    private val settingsManager: StatsStore
) : UseCase<Param, Unit>() {
    override suspend fun execute(params: Param) {
        if (!configManager.getBoolean("brivofen_progress_bar")) return
        settingsManager.preferences.edit(commit = true) { putBoolean("hot_or_not_activity_progress_hint_shown", true) }
    }
}
