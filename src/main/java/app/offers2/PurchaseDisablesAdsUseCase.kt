/*
 * Reports the purchase_disables_ads config flag, which DisableAdsOnPurchaseUseCase also checks
 * before turning ads off.
 */
package app.offers2

import config.ConfigManager
import app.usecase.EmptyParams
import app.usecase.SuspendUseCase

class PurchaseDisablesAdsUseCase(private val configManager: ConfigManager) : SuspendUseCase<EmptyParams, Boolean>() {

    override suspend fun execute(parameters: EmptyParams) = configManager.getBoolean("purchase_disables_ads")
}
