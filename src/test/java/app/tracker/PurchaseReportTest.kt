package app.tracker

import app.addcredits.bestoptions.PurchaseViewModel
import app.config.ServerAddress
import app.home.HomeFragment
import com.android.billingclient.api.StoreStandIn
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.PlayStoreReferrer
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import component.AddCreditsComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** A purchase that the store's stand-in holds as paid, from the app's start with the add-credits screen open. */
@RunWith(RobolectricTestRunner::class)
class PurchaseReportTest : UsesBackendStandIn() {

    private val server get() = System.getProperty(ServerAddress.SETTING)

    private fun request(method: String, path: String): String =
        (URL(server + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (method == "POST") { doOutput = true; outputStream.close() }
            inputStream.reader().readText()
        }

    /**
     * Starts the app signed in, opens the best-options screen's view model once Home shows, sets the
     * remote setting and has the store hold [token] as paid.
     */
    private fun buy(email: String, token: String, disablesAds: Boolean): Pair<App, PurchaseViewModel> {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        PlayStoreReferrer.install(app, "utm_source=google-play&utm_medium=organic")
        val activity = AppLaunch.launch(AppLaunch.signUp(email))
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer) is HomeFragment }
        val screen = AddCreditsComponentFactory.create(app.component).viewModelCreatorsProvider.get()[PurchaseViewModel::class.java]!!.get()
        // The remote setting, as the remote config would give it, once the app has set its defaults.
        app.component.configManager()
        val config = FirebaseRemoteConfig.getInstance()
        runUntil { config.all.containsKey("purchase_disables_ads") }
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("purchase_disables_ads" to "$disablesAds"))
        runUntil { config.getBoolean("purchase_disables_ads") == disablesAds }
        request("POST", "/_test/purchase-token?token=$token&productId=credits_100")
        (app.component.purchaseManager().billingClient as StoreStandIn).markPaid("credits_100", token)
        return app to screen as PurchaseViewModel
    }

    private fun runUntil(done: () -> Boolean) {
        AppLaunch.awaitValue(steps = 600, pauseMillis = 50) { true.takeIf { done() } }
    }

    private fun creditsBought(app: App) = app.component.statsStore().preferences.getInt("credits_bought", 0)

    @Test
    fun aVerifiedPurchaseIsReportedToTheTrackerTurnsAdsOffAndIsLogged() {
        val (app, _) = buy("tracked@example.com", "tracked-1", disablesAds = true)
        val ads = app.component.adsInterstitialManager()
        runUntil {
            "tracked-1" in request("GET", "/_test/tracker-purchases") && !ads.enabled && creditsBought(app) == 100
        }
        // The tracker's /purchase took it under the app's install, and nothing waits to be sent.
        assertTrue(request("GET", "/_test/tracker-purchases").contains("\"product_id\": \"credits_100\""))
        assertTrue(TrackerGlobals.purchaseManager.pendingPurchases.isEmpty())
        // purchase_disables_ads is on: the banner and interstitials are off.
        assertFalse(ads.enabled)
        assertFalse(app.component.adsBannerManager().enabled)
        // App.verifyPurchase logged the payment of the 100 credits pack.
        assertEquals(100, creditsBought(app))
    }

    @Test
    fun withoutPurchaseDisablesAdsTheAdsStayOn() {
        val (app, screen) = buy("ads-stay@example.com", "tracked-2", disablesAds = false)
        runUntil { screen.isLoaded && creditsBought(app) == 100 }
        // The screen's ads step runs after it marks the purchase done.
        var rounds = 0
        runUntil { ++rounds > 20 }
        assertEquals(100, creditsBought(app))
        assertTrue(app.component.adsInterstitialManager().enabled)
        assertTrue(app.component.adsBannerManager().enabled)
    }
}
