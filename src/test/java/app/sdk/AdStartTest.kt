package app.sdk

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import ads.InterstitialAdManager
import android.os.Looper
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad SDK's start from the app's start: the ad units exist, and with no ad to show the app's paths for a missing ad run. */
@RunWith(RobolectricTestRunner::class)
class AdStartTest : UsesBackendStandIn() {

    @Test
    fun theAdStartBuildsTheUnitsAndAMissingAdIsNotShown() {
        // The SDK is one per process, and the test classes share one: an earlier class's app start
        // may still be starting it, and the SDK drops the listener of a start made while another is
        // under way. As on a device, where an app start is a new process, this one gets a new SDK.
        AppLovinSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = AppLaunch.launch()
        val interstitials = activity.adsInterstitialManager as InterstitialAdManager
        // The SDK calls back once its start is over; here its servers can't be reached, and how
        // long its attempts take depends on the machine, so this waits up to three minutes.
        val deadline = System.currentTimeMillis() + 180_000
        while (interstitials.interstitialAd == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertNotNull(interstitials.interstitialAd)
        assertNotNull(activity.adsRewardManager.rewardedAd)
        assertEquals(activity.adView, activity.binding.adBanner.getChildAt(0))
        assertFalse(interstitials.interstitialAd!!.isReady)
        assertFalse(runBlocking { interstitials.showInterstitial("account_exit") })
    }
}
