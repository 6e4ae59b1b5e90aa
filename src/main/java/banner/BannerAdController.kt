package banner

import adsbanner.AdsBannerManager
import android.view.View
import app.events.EventListener
import com.applovin.mediation.ads.MaxAdView
import install.InstallInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's banner: the ad view lives in the activity's banner slot (set once the ad SDK is
 * initialized, held weakly) and each screen shows or hides it on resume.
 */
class BannerAdController(
    /** Where the install came from; sent with each banner request as its custom data. */
    val adConfig: InstallInfo,
    val eventListener: EventListener,
    private val appScope: CoroutineScope,
) : AdsBannerManager {

    var bannerRef: WeakReference<MaxAdView>? = null

    override var enabled: Boolean = true

    override fun disable() {
        enabled = false
        setVisibility(View.GONE)
    }

    /** Views change on the main thread, whichever thread asks. */
    override fun setVisibility(visibility: Int) {
        appScope.launch(Dispatchers.Main) {
            bannerRef?.get()?.visibility = visibility
        }
    }

    /**
     * The banner shows on screens with an id while ads are enabled, and refreshes only while shown.
     */
    fun show(screenId: Int) {
        val banner = bannerRef?.get() ?: return
        if (enabled && screenId != 0) {
            banner.visibility = View.VISIBLE
            banner.startAutoRefresh()
        } else {
            banner.visibility = View.GONE
            banner.stopAutoRefresh()
        }
    }
}
