/*
 * Decays the hot-or-not activity progress after inactivity. When the progress bar flag is on and a
 * last action date is stored, every full five minutes since that date removes five points, and the
 * date is then moved to now.
 */
package app.brivofen

import config.ConfigManager
import app.usecase.UseCase
import app.image.getDate
import app.image.putDate
import logging.ErrorLogger
import app.usecase.Param
import app.prefs.StatsStore
import app.util.CollectionUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.flow.first

// Business logic: can reset activity progress by time and config.
class ProgressResetter(
    private val configManager: ConfigManager,
    private val settingsManager: StatsStore
) : UseCase<Param, Unit>() {

    override suspend fun execute(params: Param) {
        if (!configManager.getBoolean("brivofen_progress_bar")) {
            ErrorLogger.d("The progress is disabled")
            return
        }
        val lastActionDate = settingsManager.preferences.getDate("hot_or_not_last_action_date") ?: return
        val currentDate = Date()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(currentDate.time - lastActionDate.time)
        if (minutes < 5) {
            ErrorLogger.d("Not enough minutes(${minutes}) to continue resetting a progress")
            return
        }
        val current = settingsManager.observeBrivoFenProgress().first() ?: 0
        // For example, 23 minutes and a progress of 30 give 23/5 = 4 steps, so 30 - 20 = 10; a
        // result below zero is clamped to 0.
        val new = max(0, current - (minutes / 5).toInt() * 5)
        CollectionUtils.putInt(settingsManager.preferences, "hot_or_not_activity_progress", new)
        // Moving the date to now drops the leftover minutes, which is 3 in the example above.
        settingsManager.preferences.putDate("hot_or_not_last_action_date", currentDate)
        ErrorLogger.d("The activity progress is resetted")
    }
}
