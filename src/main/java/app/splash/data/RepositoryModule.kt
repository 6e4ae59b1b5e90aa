/*
 * Turns eight untyped providers from the app component into a ready AppSetupTask. Each provider's
 * value is cast to the concrete type the task needs, so the providers stay untyped until the
 * moment the task is built.
 */
package app.splash.data

import android.content.Context
import ads.AdsInterstitialManager
import userproperties.UserPropertiesManager
import app.billing2.PurchaseManager
import config.ConfigManager
import app.events.EventListener
import app.prefs.StatsStore
import app.zenberel.AppSetupTask
import install.InstallInfo
import javax.inject.Provider

/**
 * Builds the start use case from the app component's objects, in AppSetupTask's parameter order.
 */
class RepositoryModule(
    private val context: Provider<Any>,
    private val installInfo: Provider<Any>,
    private val analytics: Provider<Any>,
    private val configManager: Provider<Any>,
    private val purchaseManager: Provider<Any>,
    private val statsStore: Provider<Any>,
    private val userPropertiesManager: Provider<Any>,
    private val adsInterstitialManager: Provider<Any>,
    private val index: Int,
) : Provider<AppSetupTask> {

    /**
     * Every call builds a new task and reads all eight providers again. A provider that yields
     * another type fails here with a ClassCastException, before the task exists.
     */
    override fun get() = AppSetupTask(
        context.get() as Context,
        installInfo.get() as InstallInfo,
        analytics.get() as EventListener,
        configManager.get() as ConfigManager,
        purchaseManager.get() as PurchaseManager,
        statsStore.get() as StatsStore,
        userPropertiesManager.get() as UserPropertiesManager,
        adsInterstitialManager.get() as AdsInterstitialManager,
    )
}
