package app.chat.actions

import app.config.ConfigManager
import app.usecase.UseCase

internal class CoinsBuyScreenConfigAction(
    private val configManager: ConfigManager
) : UseCase<DispatcherHolder, Any?>() {

    /**
     * Input is ignored; the result may be null.
     */
    override suspend fun execute(dispatcherHolder: DispatcherHolder) =
        configManager.getConfig(key = "coins_buy_screen")
}
