/*
 * Returns the Long that the config manager holds under the coins_buy_screen key; it ignores its
 * parameters.
 */
package app.data.flow

import config.ConfigManager
import app.usecase.NoParams
import app.usecase.SuspendUseCase

class CoinsBuyScreenConfigUseCase(val configManager: ConfigManager) :
    SuspendUseCase<NoParams, Long>() {
    override suspend fun execute(params: NoParams): Long {
        return configManager.getLong("coins_buy_screen")
    }
}
