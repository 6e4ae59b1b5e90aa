package app.offers2

import config.ConfigManager
import app.usecase.EmptyParams
import app.usecase.NoParams
import app.usecase.SuspendUseCase

/**
 * Returns the remote config long coins_buy_screen with no range check.
 */
class CoinsBuyScreenConfig(private val configManager: ConfigManager) : SuspendUseCase<EmptyParams, Long>() {

    override suspend fun execute(parameters: EmptyParams) = configManager.getLong("coins_buy_screen")

    /** Runs it with no parameters, as the add-credits dialog calls it. */
    suspend operator fun invoke() = invoke(NoParams)
}
