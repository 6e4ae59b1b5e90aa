package addcredits2

import android.content.Context
import app.ads.RewardedAdController
import app.analytics.AnalyticsEvents
import app.billing2.PurchaseManager
import app.config.PackageType
import app.credits2.BannerItem
import app.credits2.BillingItem
import app.credits2.CreditsListItem
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.offers.SpecialOfferChecker
import app.offers2.ObserveCreditsUseCase
import app.sync.sender.MessageSender
import com.android.billingclient.api.BillingClient
import config.ConfigManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.NavigationRequest
import router.parcel.Router
import app.specialoffer.SpecialOfferFragment

/**
 * The all-offers add-credits screen: one row per pack of [offers] that the store prices, then the
 * rewarded-ad entry when the remote config gives credits for it.
 */
class OffersPresenter(
    router: Router,
    analytics: EventListener,
    val offers: List<PackageType>,
    val context: Context,
    val remoteConfig: ConfigManager,
    val creditsManager: MessageSender,
    val billingManager: PurchaseManager,
    val rewardedAds: RewardedAdController,
    val balanceUseCase: ObserveCreditsUseCase,
    val specialOffers: SpecialOfferChecker,
) : AnalyticsViewModel(router, analytics) {

    /** Shows the progress overlay while a purchase or a rewarded ad is under way. */
    val rewardVisible = MutableStateFlow(false)

    /** The list's rows. */
    val rewardsState = MutableStateFlow<List<CreditsListItem>>(emptyList())

    /** Asks the screen to reload the list. */
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        analytics.logEventWithParams(AnalyticsEvents.COINS_BUY_PAGE_OPENED, null)
        launchScoped { BalanceCollectLambda(this@OffersPresenter)(this) }
        refresh(false)
    }

    /**
     * Syncs the credits (sending the messages that waited for them) and rebuilds the rows; with
     * [withIndication] the loading view shows meanwhile. Ends the purchase or ad overlay.
     */
    fun refresh(withIndication: Boolean) {
        launchInternal(loadingFlow = if (withIndication) loadingState else null, onError = { rewardVisible.value = false }) {
            creditsManager.warmUp()
            val items = offers.mapNotNull { type ->
                billingManager.queryProductDetail(type.productId, BillingClient.ProductType.INAPP)
                    ?.oneTimePurchaseOfferDetails?.formattedPrice
                    ?.let { price -> BillingItem(type, price) }
            }
            val rewardCoins = remoteConfig.getLong("all_offers_reward_coins")
            rewardsState.value = if (rewardCoins > 0) items + BannerItem else items
            rewardVisible.value = false
        }
    }

    /** Leaving offers the special offer when it is available; otherwise the flow starts. */
    override fun openFlow(keepStack: Boolean) {
        launchScoped(onError = { router.startFlow(tag) }) {
            if (specialOffers.isSpecialOfferAvailable()) {
                router.navigate(NavigationRequest("special_offer") { SpecialOfferFragment() })
            } else {
                router.startFlow(tag)
            }
        }
    }
}
