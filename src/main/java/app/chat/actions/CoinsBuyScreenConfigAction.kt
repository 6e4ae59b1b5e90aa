/*
 * A parameterless UseCase that returns the Long the config manager holds under the
 * "coins_buy_screen" key.
 */
package app.chat.actions

import config.ConfigManager
import app.usecase.NoParams
import app.usecase.UseCase

class CoinsBuyScreenConfigAction(
    private val configManager: ConfigManager
) : UseCase<NoParams, Long>() {

    /**
     * Input is ignored.
     */
    override suspend fun execute(dispatcherHolder: NoParams) =
        configManager.getLong("coins_buy_screen")
}
