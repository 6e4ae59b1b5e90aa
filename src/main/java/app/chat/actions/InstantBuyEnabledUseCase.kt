/*
 * Returns the boolean config value stored under the key instant_buy.
 */
package app.chat.actions

import config.ConfigManager
import app.usecase.SuspendUseCase
import app.usecase.NoParams

class InstantBuyEnabledUseCase(
    val configManager: ConfigManager
) : SuspendUseCase<NoParams, Boolean>() {
    override suspend fun execute(params: NoParams): Boolean {
        return configManager.getBoolean("instant_buy")
    }
}
