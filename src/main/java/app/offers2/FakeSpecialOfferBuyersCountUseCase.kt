/*
 * Reads fake_special_offer_buyers from config; toInt keeps the low 32 bits, so values beyond Int
 * range wrap.
 */
package app.offers2

import config.ConfigManager
import app.usecase.EmptyParams
import app.usecase.SuspendUseCase

class FakeSpecialOfferBuyersCountUseCase(private val configManager: ConfigManager) : SuspendUseCase<EmptyParams, Int>() {

    override suspend fun execute(parameters: EmptyParams) =
        configManager.getLong("fake_special_offer_buyers").toInt()
}
