/*
 * Reports whether waiting is on, using the same config key and zero test as
 * InterstitialWaitUseCase.
 */
package ads2

import app.usecase.NoParams
import app.usecase.UseCase
import config.ConfigManager

class IsWaitTimeEnabledUseCase(
    private val configManager: ConfigManager
) : UseCase<NoParams, Boolean>() {
    override suspend fun execute(params: NoParams): Boolean =
        configManager.getLong("return_inter_wait_time_limit") != 0L
}
