package app.brivofen

import config.ConfigManager
import app.usecase.UseCase
import app.usecase.Param

class ProgressBarConfig(private val configManager: ConfigManager) : UseCase<Param, Boolean>() {
    /**
     * Reports the brivofen_progress_bar flag; input is not read.
     */
    override suspend fun execute(input: Param): Boolean {
        return configManager.getBoolean("brivofen_progress_bar")
    }
}
