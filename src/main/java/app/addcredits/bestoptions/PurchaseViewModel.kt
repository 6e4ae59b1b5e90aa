package app.addcredits.bestoptions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvents
import app.analytics.Event
import app.billing2.PurchaseManager
import app.config.PackageType
import app.credits2.BestCreditsPackageItem
import app.error.UnexpectedError
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.offers.SpecialOfferChecker
import app.offers2.BeneficialProductCacheWriter
import app.offers2.CoinPacksProvider
import app.offers2.DisableAdsOnPurchaseUseCase
import app.offers2.MostBeneficialProductUsersCountUseCase
import app.offers2.ObserveCreditsUseCase
import app.offers2.PurchaseDisablesAdsUseCase
import app.prefs.StatsStore
import app.sync.sender.MessageSender
import app.usecase.NoParams
import billing.result.ErrorResult
import billing.result.PurchaseResult
import billing.result.SuccessResult
import com.android.billingclient.api.BillingClient
import chatmedia.ChatMediaOptions
import com.evrevel.love.dating.meet.friends.R
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

/**
 * The best-options add-credits screen: three packs from the remote config's pack set (starter,
 * popular, most beneficial), priced by the store, with the users count of the most beneficial one.
 * [screenId] is the screen variant that the remote config chose.
 */
internal class PurchaseViewModel(
    router: Router,
    analytics: EventListener,
    val mostBeneficialProductUsersCountUseCase: MostBeneficialProductUsersCountUseCase,
    val screenId: ChatMediaOptions,
    val context: Context,
    val creditsManager: MessageSender,
    val billingManager: PurchaseManager,
    val settingsManager: StatsStore,
    val setAdsOffUseCase: DisableAdsOnPurchaseUseCase,
    val balanceUseCase: ObserveCreditsUseCase,
    val getCoinsPackSetUseCase: CoinPacksProvider,
    val specialOffers: SpecialOfferChecker,
    val isPurchaseDisableAdsUseCase: PurchaseDisablesAdsUseCase,
    val balanceStorage: BeneficialProductCacheWriter,
) : AnalyticsViewModel(router, analytics) {

    /** True from a pack click until the store answers; it disables the other-options link. */
    val isProcessing = MutableStateFlow(false)

    /** The latest packs and subtitle; a late subscriber still gets them. */
    val packData = MutableSharedFlow<Data>(1, 1, DROP_OLDEST)

    /** A failed or refused purchase; the screen acknowledges it with onPaymentErrorShown. */
    val messages = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)

    /** Texts shown as toasts. */
    val effects = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)

    /** Any emission closes the screen. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = DROP_OLDEST)

    /** The users count of the most beneficial pack; null until it is known. */
    val balance = MutableStateFlow<Long?>(null)

    /** A purchase succeeded on this screen, so leaving it does not offer the special offer. */
    var isLoaded = false

    /** Set by PaymentErrorHandler kind 1. */
    var isCompleted = false

    init {
        analytics.logEventWithParams(AnalyticsEvents.COINS_BUY_PAGE_OPENED, null)
        launchScoped {
            StateCollector(this@PurchaseViewModel).collectState(this)
        }
        launchScoped {
            mostBeneficialProductUsersCountUseCase.observe(NoParams).collect { balance.value = it }
        }
        load(skipDelay = false)
    }

    /** Loads the packs; a failure shows the error view, whose retry loads them again. */
    fun load(skipDelay: Boolean) {
        launchInternal {
            PurchaseStateCollector(this@PurchaseViewModel, skipDelay).collect()
        }
    }

    /**
     * A success syncs the credits (which sends the messages that waited for them), turns ads off
     * where a purchase does that, and closes the screen with a toast. A failure is reported as a
     * payment error.
     */
    suspend fun handleBillingResult(result: PurchaseResult) {
        when (result) {
            is SuccessResult -> {
                launchScoped { ConnectionStateWatcher(this@PurchaseViewModel).watch() }.join()
                isProcessing.value = false
                if (result.purchase == null) {
                    navigationEvents.emit(UnexpectedError())
                    return
                }
                isLoaded = true
                launchScoped { PurchaseFlowWatcher(this@PurchaseViewModel).watch() }
                effects.emit(context.getString(R.string.message_offer_purchased_message))
                events.emit(Unit)
            }

            is ErrorResult -> PaymentErrorHandler(this, 0).invoke(result.error)
        }
    }

    /** Logs the pack's own event and the chosen amount, then starts the store's purchase. */
    fun onPackageClick(item: BestCreditsPackageItem, activity: Activity) {
        val type = item.type
        analytics.logEventWithParams(item.analyticsEvent, null)
        isProcessing.value = true
        analytics.logEventWithParams(
            AnalyticsEvents.COINS_AMOUNT_CHOSEN,
            mapOf(
                "coins_amount_choice" to type.purchaseType,
                "is_popular" to if (type.isPopular) "yes" else "no",
            )
        )
        launchScoped(onError = PaymentErrorHandler(this, 0)) {
            PurchaseLauncher(this@PurchaseViewModel, type, activity).launch()
        }
    }

    /** Leaving offers the special offer once, if it is available; otherwise the flow starts. */
    fun onBackClick() {
        launchScoped(onError = PaymentErrorHandler(this, 2)) {
            PaymentAvailabilityChecker(this@PurchaseViewModel).check()
        }
    }

    fun onRetryClick() = load(skipDelay = true)

    /** Opens the list of all offers with the remote config's pack set. */
    fun onOtherOptionsClick() {
        launchScoped { PurchaseHistoryLoader(this@PurchaseViewModel).load() }
    }

    /** After a payment error the packs are loaded again, as a refused pack may have changed. */
    fun onPaymentErrorShown() = load(skipDelay = true)

    /** The starter card: the first pack of the set, its accent on the badge. */
    suspend fun createSpecialOffer(type: PackageType): BestCreditsPackageItem? = createPackItem(
        type, R.string.best_options_starter_title, R.color.best_options_starter, false,
        AnalyticsEvents.COINS_STARTER_CLICKED,
    )

    /** The popular card: the second pack of the set, with a filled header. */
    suspend fun createPurchaseOptionAlt(type: PackageType): BestCreditsPackageItem? = createPackItem(
        type, R.string.best_options_popular_title, R.color.best_options_popular, true,
        AnalyticsEvents.COINS_POPULAR_CLICKED,
    )

    /** The most beneficial card: the third pack of the set, its accent on the badge. */
    suspend fun createPurchaseOption(type: PackageType): BestCreditsPackageItem? = createPackItem(
        type, R.string.best_options_most_beneficial_title, R.color.best_options_most_beneficial, false,
        AnalyticsEvents.COINS_ADVANTAGE_CLICKED,
    )

    /** A card priced by the store; null, which hides the card, when the store has no price. */
    private suspend fun createPackItem(
        type: PackageType,
        @StringRes title: Int,
        @ColorRes accent: Int,
        isFilledBackground: Boolean,
        event: Event,
    ): BestCreditsPackageItem? {
        val price = billingManager.queryProductDetail(type.productId, BillingClient.ProductType.INAPP)
            ?.oneTimePurchaseOfferDetails?.formattedPrice ?: return null
        val accentColor = ColorStateList.valueOf(ContextCompat.getColor(context, accent))
        return BestCreditsPackageItem(
            type = type,
            textColor = ContextCompat.getColor(context, R.color.best_options_text),
            adviceTitle = context.getString(title),
            adviceTextColor = ContextCompat.getColor(context, R.color.best_options_advice_text),
            adviceBackgroundColor = accentColor,
            price = price,
            isFilledBackground = isFilledBackground,
            backgroundColor = accentColor,
            analyticsEvent = event,
        )
    }
}
