package app.chat.actions

import config.ConfigManager
import core.SuspendUseCase
import usecaseparams.NoParams

class InstantBuyEnabledUseCase(
    val configManager: ConfigManager
) : SuspendUseCase<NoParams, Boolean>() {
    override suspend fun execute(params: NoParams): Boolean {
        // The flag is read from config on every call and is not cached here.
        return configManager.getBoolean("instant_buy")
    }
}
