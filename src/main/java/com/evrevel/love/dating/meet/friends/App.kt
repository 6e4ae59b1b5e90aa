/*
 * Application that wraps its base context for the selected language, starts the Flurry agent and
 * then collects purchase results from the billing manager for as long as the collecting job lives.
 * Each result passes through verifyPurchase, which turns it into a PAYMENT analytics event and,
 * for purchases of a known package, records revenue and a credits-bought counter in user
 * properties. launchStartupTasks may run again through restartAsyncLoading, and it cancels the
 * previous collector first. The lateinit fields must be assigned before they are read:
 * languageManager in attachBaseContext, and scope, billingManager, analytics and
 * userPropertiesManager once collection starts.
 */
package com.evrevel.love.dating.meet.friends

import app.events.EventListener
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing2.PurchaseManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import di.AppComponent
import di.AppComponentImpl
import component.ContextProvider
import javax.inject.Provider
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.locale.LocaleContextWrapper as LanguageManager
import listeners.AppListener
import app.listeners.InstallTrackerProvider
import install.InstallInfo
import listeners.LifecycleListener
import logging.ErrorLogger
import observer.AppLifecycleObserver
import app.config.PackageType
import billing.result.BillingError
import billing.result.ErrorResult
import billing.result.Pending
import billing.result.PurchaseResult
import billing.result.SuccessResult
import userproperties.UserPropertiesManager

class App : Application(),
    AppListener,
    AppComponent,
    LifecycleListener,
    InstallTrackerProvider {

    lateinit var settingsMap: Map<String, Any?>
    lateinit var scope: CoroutineScope

    /**
     * Each provider is dereferenced with get() at the point of use in verifyPurchase and
     * launchStartupTasks, not cached in a field.
     */
    lateinit var settingsProvider: Provider<Any>
    lateinit var sessionProvider: Provider<Any>
    lateinit var userPropertiesManager: Provider<UserPropertiesManager>
    lateinit var remoteConfigProvider: Provider<Any>
    lateinit var analytics: Provider<EventListener>
    lateinit var billingManager: Provider<PurchaseManager>

    lateinit var languageManager: LanguageManager

    lateinit var component: AppComponentImpl

    lateinit var tracker: Provider<InstallInfo>

    /**
     * Holds the single running purchase-result collector, so a restart can cancel it before
     * starting a new one.
     */
    private var job: Job? = null

    private var localeContext: ContextProvider? = null
    /**
     * Built when the App is constructed, with the App passed in, and registered with the process
     * lifecycle in launchStartupTasks.
     */
    private val lifecycleObserver = AppLifecycleObserver(this)


    /**
     * A success that carries a purchase of a known package logs "success" and tracks revenue and
     * credits. A success with no purchase, or with no product detail, logs a "fail" event with a
     * fixed error message. A user cancel logs nothing, and so does a purchase whose products match
     * no PackageType.
     */
    private suspend fun verifyPurchase(result: PurchaseResult) {
        when (result) {
            is SuccessResult -> {
                val purchase = result.purchase
                if (purchase == null) {
                    analytics.get().logEventWithParams(
                        AnalyticsEvents.PAYMENT,
                        mapOf(
                            Pair("payment_status", "fail"),
                            Pair("payment_error_code", BillingResponseCode.ERROR),
                            Pair("payment_error_message", "no_purchase"),
                        )
                    )
                } else {
                    // Detail is queried for the first product id only, as an "inapp" product. An
                    // empty string is passed when the purchase lists no products.
                    val productDetail = billingManager.get()
                        .queryProductDetail(purchase.products.firstOrNull() ?: "", "inapp")

                    if (productDetail != null) {
                        // Takes the first entry in PackageType.all order whose productId appears
                        // anywhere in the purchase's product list, so list order decides between
                        // packages.
                        val packageType = PackageType.all.firstOrNull { type ->
                            purchase.products.firstOrNull { it == type.productId } != null
                        }
                        if (packageType != null) {
                            analytics.get()
                                .logEventWithParams(
                                    AnalyticsEvents.PAYMENT,
                                    mapOf(Pair("payment_status", "success"))
                                )
                            productDetail.oneTimePurchaseOfferDetails?.let { price ->
                                val priceValue = (price.priceAmountMicros * 1.0) / 1000000L
                                userPropertiesManager.get().trackRevenue(
                                    purchaseType = packageType.purchaseType,
                                    currency = price.priceCurrencyCode,
                                    price = priceValue,
                                )
                            }
                            // Runs even when the product has no one-time offer details, so credits
                            // are counted without revenue in that case.
                            userPropertiesManager.get().incrementCreditsBoughtCounter(packageType.purchaseType)
                        }
                    } else {
                        analytics.get().logEventWithParams(
                            AnalyticsEvents.PAYMENT,
                            mapOf(
                                Pair("payment_status", "fail"),
                                Pair("payment_error_code", BillingResponseCode.ERROR),
                                Pair("payment_error_message", "no_product"),
                            )
                        )
                    }
                }
            }
            is ErrorResult -> {
                val responseCode = result.error

                // Do not track cancel payment response
                if (responseCode.code != BillingResponseCode.USER_CANCELED) {
                    // The message comes from debugMessage for a BillingError and is the literal
                    // "Pending" for Pending, which is thus logged as a failed payment. Any other
                    // error uses its message.
                    analytics.get().logEventWithParams(
                        AnalyticsEvents.PAYMENT,
                        mapOf(
                            Pair("payment_status", "fail"),
                            Pair("payment_error_code", responseCode.code),
                            Pair("payment_error_message", if (responseCode is BillingError) responseCode.debugMessage else if (responseCode is Pending) "Pending" else responseCode.message),
                        )
                    )
                }
            }
        }
    }

    private fun launchStartupTasks() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Cancelling first keeps one collector at a time, so a restart does not log every purchase
        // twice.
        job?.cancel()
        job = scope.launch {
            billingManager.get().purchaseResults.collect { verifyPurchase(it) }
        }
    }

    /** Starts the startup tasks again, as after a change of language. */
    fun restartAsyncLoading() = launchStartupTasks()

    /**
     * localeContext is first attached with the raw base context and then replaced by a provider
     * over the language-wrapped context, which is the one it keeps.
     */
    override fun attachBaseContext(newBase: Context) {
        ErrorLogger.logDebug("attachBaseContext is called with context($newBase)")

        localeContext = ContextProvider(newBase)
        localeContext?.attach(this)

        val languageContext = languageManager.wrap(newBase)
        localeContext = ContextProvider(languageContext)
        localeContext?.attach(this)

        ErrorLogger.logDebug("Context is changed. New one is ${languageContext}")
        // The wrapped context becomes the application's base, so resources resolved through the
        // App follow the chosen language.
        super.attachBaseContext(languageContext)
    }

    override fun onCreate() {

        super.onCreate()

        // Uncaught exceptions are not captured, background sessions count in metrics, and agent
        // logging is off.
        FlurryAgent.Builder()
            .withCaptureUncaughtExceptions(false)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogEnabled(false)
            .withLogLevel(Log.ERROR)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(this, "YOUR_FLURRY_API_KEY")

        // Runs after super.onCreate and the analytics setup, so purchase events can be logged as
        // soon as collection starts.
        launchStartupTasks()
    }
}
