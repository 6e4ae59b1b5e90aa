package app.chat.actions

import config.ConfigManager
import app.usecase.NoParams
import app.usecase.UseCase

class CoinsBuyScreenConfigAction(
    private val configManager: ConfigManager
) : UseCase<NoParams, Any>() {

    /**
     * Input is ignored.
     */
    override suspend fun execute(dispatcherHolder: NoParams) =
        configManager.fetchValue("coins_buy_screen")
}
