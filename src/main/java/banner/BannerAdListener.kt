/*
 * Listens to AppLovin MAX banner events, writing a debug log line for every callback and sending
 * analytics through the host controller's eventListener. Only display, load-failure and
 * display-failure callbacks send events. A display reports the ad's revenue as value, with the
 * currency fixed to "USD". Failures report under BANNER_ERROR with the error message and code,
 * typed "load" or "view".
 */
package banner

import logging.ErrorLogger
import app.analytics.AnalyticsEvents
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class BannerAdListener(@JvmField val host: BannerAdController) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdExpanded: $ad")
    }

    override fun onAdCollapsed(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdCollapsed: $ad")
    }

    override fun onAdLoaded(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdLoaded: $ad")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdDisplayed: $ad")

        // Revenue comes straight from the ad, and the currency string is always "USD".
        host.eventListener.logEventWithParams(
            AnalyticsEvents.ADS_DISPLAYED,
            mapOf("value" to ad.revenue, "currency" to "USD")
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdHidden: $ad")
    }

    override fun onAdClicked(ad: MaxAd) {
        ErrorLogger.d("Ads. onAdClicked: $ad")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ErrorLogger.d("Ads. onAdLoadFailed: $adUnitId, $error")

        // A load failure has no MaxAd, so unlike a display failure it carries no placement key.
        host.eventListener.logEventWithParams(
            AnalyticsEvents.BANNER_ERROR, mapOf(
                "banner_error_reason" to error.message,
                "banner_error_code" to error.code,
                "banner_error_type" to "load"
            )
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ErrorLogger.d("Ads. onAdDisplayFailed: $ad, $error")
        host.eventListener.logEventWithParams(
            AnalyticsEvents.BANNER_ERROR, mapOf(
                "banner_error_reason" to error.message,
                "banner_error_code" to error.code,
                "banner_error_place" to ad.placement,
                "banner_error_type" to "view"
            )
        )
    }
}
