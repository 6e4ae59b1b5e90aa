package popup

import app.notification.NotificationScheduler
import app.photo2.PhotoUrlBuilder
import app.prefs.StatsStore
import config.ConfigManager
import di.ProviderSupplier
import stats.EventStatsManager

/**
 * Builds the object picked by [kind] from four providers, reading each once per get(): kind 2 is
 * the events pop-up's event source. (The Kotlin-metadata interface of the same short name is
 * app.metadata.loading.AppDataFetch.)
 */
class AppDataFetch(
    private val firstProvider: ProviderSupplier,
    private val secondProvider: ProviderSupplier,
    private val thirdProvider: ProviderSupplier,
    private val fourthProvider: ProviderSupplier,
    private val kind: Int,
) : ProviderSupplier {

    override fun get(): Any = when (kind) {
        2 -> NotificationScheduler(
            firstProvider.get() as PhotoUrlBuilder,
            secondProvider.get() as ConfigManager,
            thirdProvider.get() as StatsStore,
            fourthProvider.get() as EventStatsManager,
        )
        else -> throw IllegalArgumentException("No object for kind $kind")
    }
}
