/*
 * Decides whether the progress hint should be shown. It returns false while brivofen_progress_bar
 * is off, and otherwise true until HintShownMarker has stored its flag under the shared key.
 */
package app.brivofen

import config.ConfigManager
import app.usecase.UseCase
import app.usecase.Param
import app.prefs.StatsStore

// Business logic: decides if hot-or-not progress hint should be shown.
class ProgressHintChecker(
    private val configManager: ConfigManager,
    private val settingsManager: StatsStore
) : UseCase<Param, Boolean>() {

    override suspend fun execute(params: Param): Boolean {
        if (!configManager.getBoolean("brivofen_progress_bar")) return false
        return !settingsManager.preferences.getBoolean("hot_or_not_activity_progress_hint_shown", false)
    }
}
