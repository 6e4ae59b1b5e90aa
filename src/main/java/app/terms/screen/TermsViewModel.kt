/*
 * Holds the consent screen's state: both checkbox flows start true. openLink maps the two known
 * tags to fixed pages and ignores any other tag. The other constructor values are exposed for
 * LinkClickAction's accept path.
 */
package app.terms.screen

import ui.openUrl
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import ads.AdsInterstitialManager
import app.terms.usecase.MediaLoader
import router.parcel.Router
import app.events.EventListener
import app.flow.AnalyticsViewModel

class TermsViewModel(
    router: Router,
    analytics: EventListener,
    val context: Context,
    val link: String?,
    val adsInterstitialManager: AdsInterstitialManager,
    val setTermsOfUseAcceptedUseCase: MediaLoader,
) : AnalyticsViewModel(
    router,
    analytics
) {
    val termsAccepted = MutableStateFlow(true)
    val privacyAccepted = MutableStateFlow(true)

    override fun openFlow(showInterstitial: Boolean) {

    }
    fun openLink(link:String) {
        when (link) {
            "terms_of_use" -> {
                context.openUrl("https://app.example/#terms")
            }
            "privacy_policy" -> {
                context.openUrl("https://app.example/#privacy")
            }
        }
    }
}
