/*
 * Returns the config's gdpr_geography flag as a Boolean. The dispatcher holder argument is never
 * read.
 */
package app.home.tasks

import app.usecase.DispatcherHolder
import config.ConfigManager
import app.usecase.SuspendUseCase

class GdprGeographyAction(
    private val configManager: ConfigManager
) : SuspendUseCase<DispatcherHolder, Boolean>(5) {

    override suspend fun execute(dispatcherHolder: DispatcherHolder): Boolean {
        return configManager.getBoolean("gdpr_geography")
    }
}
