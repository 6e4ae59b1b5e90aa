/*
 * Turns the comma-separated coin_packs_ids_set config string into coin packages, keeping the
 * string's order.
 */
package app.offers2

import app.config.PackageType
import config.ConfigManager
import app.usecase.EmptyParams
import app.usecase.SuspendUseCase

class CoinPacksProvider(private val configManager: ConfigManager) : SuspendUseCase<EmptyParams, List<PackageType>>() {

    override suspend fun execute(parameters: EmptyParams): List<PackageType> {
        val coinPacksIdsSet = configManager.getString("coins_pack_ids_set")
        val packages = PackageType.all

        // Split keeps empty pieces, so "x,,y" yields three entries, and any id without a matching
        // productId becomes Package100.
        return coinPacksIdsSet.split(',').map { id -> packages.find { it.productId == id } ?: PackageType.Package100 }
    }
}
