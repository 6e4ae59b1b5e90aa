package app.chat.actions

import app.config.PackageType
import config.ConfigManager
import app.usecase.SuspendUseCase
import app.usecase.NoParams

class QuickOfferPackageUseCase(
    val configManager: ConfigManager
) : SuspendUseCase<NoParams, PackageType>() {
    override suspend fun execute(params: NoParams) = configManager
        .getString("quick_offer_package")
        .takeIf {
            // An empty config value fails without searching the entries.
            it.isNotEmpty()
        }
        ?.let { key ->
            PackageType.entries.find {
                // An id that matches no PackageType also fails (invoke answers Left).
                it.productId == key
            }
        } ?: throw NoSuchElementException("quick_offer_package")
}
