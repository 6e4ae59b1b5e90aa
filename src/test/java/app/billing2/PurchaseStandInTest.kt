/*
 * Runs credit purchases end to end under Robolectric. Each test signs up a new user, launches
 * AppActivity and reaches the PurchaseManager through the App component. It then checks two
 * things: the first PurchaseResult the manager gives, and the balance the backend reports for the
 * session cookie. The store side is driven by StoreStandIn.markPaid. For the paid case, the
 * backend is first told through post which token to accept. firstResult must be called before the
 * purchase starts, and runUntil then pumps the main looper until the result arrives.
 */
package app.billing2

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import app.addcredits.bestoptions.PurchaseViewModel
import app.config.PackageType
import app.config.ServerAddress
import billing.result.ErrorResult
import billing.result.PurchaseResult
import billing.result.SuccessResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StoreStandIn
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import component.AddCreditsComponentFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Buying credits from the app's start, with the store's stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseStandInTest : UsesBackendStandIn() {

    /**
     * Read on every access, so each request uses whatever ServerAddress.SETTING holds at that
     * moment.
     */
    private val server get() = System.getProperty(ServerAddress.SETTING)

    /**
     * Writes body to the path as a POST. Reading responseCode waits for the reply and fails the
     * test unless it is 200.
     */
    private fun post(path: String, body: String): HttpURLConnection =
        (URL(server + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }

    /** Starts the app as the launcher does, signed in as a new user of the backend stand-in; returns the session cookie. */
    private fun start(email: String): Pair<AppActivity, String> {
        val cookie = AppLaunch.signUp(email)
        return AppLaunch.launch(cookie) to cookie
    }

    /** Runs the main looper until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        AppLaunch.awaitValue(steps = 300) { true.takeIf { done() } }
    }

    /**
     * Pulls the number after the balance field out of the getCounters reply. For a reply with
     * "balance": 100 it gives 100. A reply without the field makes find return null, and the !!
     * then fails the test.
     */
    private fun balance(cookie: String): Int =
        Regex("\"balance\": ?(\\d+)").find(AppLaunch.call(cookie, "Data.svc/getCounters"))!!
            .groupValues[1].toInt()

    /** The first purchase result that the purchase manager gives from now on. */
    private fun firstResult(manager: PurchaseManager): () -> PurchaseResult? {
        // Set from the coroutine below and read through the returned lambda.
        var result: PurchaseResult? = null
        // Unconfined with UNDISPATCHED runs the coroutine inside this call up to its first
        // suspension. So purchaseResults is already being collected when the test goes on to start
        // the purchase.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { result = manager.purchaseResults.first() }
        // The lambda reads the variable anew each time: null until the first result has landed,
        // then that result.
        return { result }
    }

    private fun AppActivity.purchaseManager() = ((application as App).component).purchaseManager()

    @Test
    fun aCoinPacksPurchaseEndsUnpaid() {
        val (activity, cookie) = start("unpaid@example.com")
        // The PurchaseViewModel comes from the add-credits component's map of view-model creators,
        // built on the app component. The !! fails the test if the class is not in the map.
        val viewModel = AddCreditsComponentFactory.create((activity.application as App).component)
            .viewModelCreatorsProvider.get()[PurchaseViewModel::class.java]!!.get() as PurchaseViewModel
        val result = firstResult(activity.purchaseManager())
        // createSpecialOffer suspends, so runBlocking waits for the Package100 offer. A null offer
        // fails at the !!.
        val pack = runBlocking { viewModel.createSpecialOffer(PackageType.Package100) }!!
        viewModel.onPackageClick(pack, activity)
        // Waits for both the result and isProcessing turning false, so the checks below see the
        // view model after it has handled the result.
        runUntil { result() != null && !viewModel.isProcessing.value }

        val error = (result() as ErrorResult).error
        // This purchase is expected to end with the billing USER_CANCELED code, with processing
        // over and no credits on the backend.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, error.code)
        assertFalse(viewModel.isProcessing.value)
        assertEquals(0, balance(cookie))
    }

    @Test
    fun aPaidPurchaseIsVerifiedConsumedAndCredited() {
        val (activity, cookie) = start("paid@example.com")
        val manager = activity.purchaseManager()
        // Registers token paid-1 for credits_100 on the backend before the store reports it, so
        // that token's verification can succeed.
        post("/_test/purchase-token?token=paid-1&productId=credits_100", "")
        val result = firstResult(manager)
        (manager.billingClient as StoreStandIn).markPaid("credits_100", "paid-1")
        runUntil { result() != null }

        assertEquals("paid-1", (result() as SuccessResult).purchase!!.purchaseToken)
        // An empty INAPP query means the purchase was consumed. The balance of 100 means the
        // pack's credits were added.
        assertTrue(runBlocking { manager.queryPurchases(BillingClient.ProductType.INAPP) }.isEmpty())
        assertEquals(100, balance(cookie))
    }

    @Test
    fun aRefusedVerificationCreditsNothing() {
        val (activity, cookie) = start("refused@example.com")
        val manager = activity.purchaseManager()
        val result = firstResult(manager)
        (manager.billingClient as StoreStandIn).markPaid("credits_100", "not-known-to-the-server")
        runUntil { result() != null }

        assertTrue(result() is ErrorResult)
        // With a token the backend never registered, the purchase stays unconsumed, so one INAPP
        // purchase is still listed and the balance stays 0.
        assertEquals(1, runBlocking { manager.queryPurchases(BillingClient.ProductType.INAPP) }.size)
        assertEquals(0, balance(cookie))
    }
}
