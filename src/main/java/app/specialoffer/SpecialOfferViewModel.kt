/*
 * Drives the special offer screen. It shows a one-minute countdown, loads the struck-through
 * regular price, the discounted price and the buyer and chat counts, and runs the purchase of the
 * discounted pack. Construction does four things in order: it subscribes to purchase results,
 * publishes the full time left, starts the timer and loads the offer. Prices and times go out
 * through replaying shared flows, so a screen that subscribes late still gets the latest value.
 * Purchase results come back through handleBillingResult, which clears loading and then either
 * reports an error or leaves the screen the same way skip does.
 */
package app.specialoffer

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.analytics.AnalyticsEvents.SPECIAL_OFFER_BUY_CLICKED
import app.analytics.AnalyticsEvents.SPECIAL_OFFER_SHOWN
import app.analytics.AnalyticsEvents.SPECIAL_OFFER_SKIPPED
import app.billing2.PurchaseManager
import app.config.PackageType
import app.error.UnexpectedError
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.myprofile.quickaction.ClickHandler
import app.offers2.ChatsCountUseCase
import app.offers2.FakeSpecialOfferBuyersCountUseCase
import app.offers2.SpecialOfferMarker
import app.usecase.NoParams
import app.sync.sender.MessageSender
import billing.result.PurchaseResult
import billing.result.ErrorResult
import billing.result.SuccessResult
import com.android.billingclient.api.BillingClient
import com.evrevel.love.dating.meet.friends.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import router.parcel.Router
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import utils.unwrap

@HiltViewModel
@Suppress("TooManyFunctions")
class SpecialOfferViewModel @Inject constructor(
  router: Router,
  analytics: EventListener,
  @ApplicationContext private val context: Context,
  private val creditsManager: MessageSender,
  private val billingManager: PurchaseManager,
  private val getIncomingChatsCountUseCase: ChatsCountUseCase,
  private val setNeedToShowSpecialOfferUseCase: SpecialOfferMarker,
  private val getUsersPurchasedSpecialOfferCountUseCase: FakeSpecialOfferBuyersCountUseCase
) : AnalyticsViewModel(router, analytics) {
  /**
   * Replays the last value to new collectors and drops the oldest when full, so neither emit nor
   * tryEmit ever waits.
   */
  val offerEvents =
    MutableSharedFlow<OfferPriceState>(1, 1, DROP_OLDEST)
  val timerEvents =
    MutableSharedFlow<PromotionLeftTime>(1, 1, DROP_OLDEST)
  /**
   * Keeps no replay, so a value sent while nothing is collecting is lost.
   */
  val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  /**
   * Counts down the full timer duration and must be cancelled in onCleared.
   */
  private val timer: PromotionCountDownTimer =
    PromotionCountDownTimer(this, timerDuration.inWholeMilliseconds)

  init {

    launchScoped {
      // Started before buy can run, so no purchase result arrives unobserved by this ViewModel.
      billingManager.purchaseResults.collect { handleBillingResult(it) }
    }

    // Show the full duration before the first timer tick
    val durationMillis = timerDuration.inWholeMilliseconds
    // For the one-minute duration, 60000 ms gives 0 hours, 1 minute and 60 - 60 = 0 seconds, so
    // the first value is 0:01:00.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
    timerEvents.tryEmit(
      PromotionLeftTime(
        TimeUnit.MILLISECONDS.toHours(durationMillis).toInt(),
        minutes.toInt(),
        (TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(minutes)).toInt()
      )
    )
    timer.start()

    loadOffer(withIndication = false)
  }

  suspend fun handleBillingResult(
    result: PurchaseResult
  ) {
    when (result) {
      is SuccessResult -> {
        // join suspends until the warm-up job ends, so loading stays on until the message sender
        // is warmed up.
        launchScoped { creditsManager.warmUp() }.join()
        loadingState.value = false
        // A success that carries no purchase is reported as an unexpected error, and the screen
        // stays open.
        if (result.purchase == null) {
          navigationEvents.emit(UnexpectedError())
          return
        }
        messageEvents.emit(
          context.getString(R.string.message_offer_purchased_message)
        )
        router.startFlow(tag)
      }

      is ErrorResult -> {
        loadingState.value = false
        navigationEvents.tryEmit(result.error)
      }
    }
  }

  /**
   * Stops the countdown so it no longer ticks once the ViewModel is gone.
   */
  override fun onCleared() {
    timer.cancel()
  }

  /**
   * Does nothing, because init already loads the content.
   */
  override fun openFlow(reload: Boolean) = Unit

  fun loadOffer(withIndication: Boolean) {
    launchScoped {
      // Marks the offer as seen before any lookup, so the mark is set even if a later step fails.
      setNeedToShowSpecialOfferUseCase(NoParams)
      val count =
        getUsersPurchasedSpecialOfferCountUseCase(NoParams).unwrap()
          .toInt()
      val incomingChatsCount =
        getIncomingChatsCountUseCase(NoParams).unwrap().toInt()
      // A missing product detail throws IllegalStateException here. Nothing is then emitted, and
      // SPECIAL_OFFER_SHOWN is not logged.
      val defaultSkuDetails = checkNotNull(
        billingManager.queryProductDetail(
          package1000Sku.productId,
          BillingClient.ProductType.INAPP
        )
      )
      val discountSkuDetails = checkNotNull(
        billingManager.queryProductDetail(
          packageDiscount1000Sku.productId,
          BillingClient.ProductType.INAPP
        )
      )
      // Builds two lines: first the regular price, struck through at 12sp converted to pixels with
      // the system display metrics, then the discounted price at default size.
      val formattedPrice = buildSpannedString {
        inSpans(
          AbsoluteSizeSpan(
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics
            ).toInt()
          ),
          StrikethroughSpan()
        ) {
          append(defaultSkuDetails.oneTimePurchaseOfferDetails?.formattedPrice)
        }
        append("\n")
        append(discountSkuDetails.oneTimePurchaseOfferDetails?.formattedPrice)
      }
      // The two counts come from the use cases converted to Int. The purchase type is the base
      // pack's, not the discounted one's.
      offerEvents.emit(
        OfferPriceState(
          count,
          incomingChatsCount,
          package1000Sku.purchaseType,
          formattedPrice
        )
      )
      analytics.logEventWithParams(SPECIAL_OFFER_SHOWN, null)
    }
  }

  /**
   * Opens the store's purchase sheet for the discounted pack. Loading stays on until the purchase
   * result comes in; a failure clears it and shows the purchase error dialog (ClickHandler kind 14).
   */
  fun buy(activity: Activity) {
    analytics.logEventWithParams(SPECIAL_OFFER_BUY_CLICKED, null)
    loadingState.value = true
    launchScoped(onError = { ClickHandler(this, 14).invoke(it) }) {
      // Looks up the discounted product afresh on each click instead of reusing what loadOffer
      // fetched.
      val discountSkuDetails = checkNotNull(
        billingManager.queryProductDetail(
          packageDiscount1000Sku.productId,
          BillingClient.ProductType.INAPP
        )
      )
      billingManager.launchBillingFlow2(activity, discountSkuDetails)
    }
  }

  /** Leaves the offer for the screen below it, as a purchase does. */
  fun skip() {
    analytics.logEventWithParams(SPECIAL_OFFER_SKIPPED, null)
    router.startFlow(tag)
  }

  companion object {
    /**
     * Sets both the timer length and the first time-left value sent in init.
     */
    private val timerDuration = 1.minutes
    private val package1000Sku = PackageType.Package1000
    /**
     * The discounted pack is the one buy purchases. The base pack supplies the struck-through
     * price and the purchase type.
     */
    private val packageDiscount1000Sku = PackageType.PackageDiscount1000
  }
}
