/*
 * Tests the install tracker as the app starts it, against the backend's tracker hosts. Each test
 * that starts the tracker first sets a Play Store referrer. It then polls the tracker shared
 * preferences until the tracker has stored its result: aliveSentTime after a campaign install, or
 * installGuid after an organic launch. The organic check calls TrackerGlobals.isOrganicSource
 * directly. The one-install test compares the INSTALL_REQUEST count in
 * TrackerGlobals.flowHolder.infoMap before and after a launch.
 */
package app.tracker

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.content.Context
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.PlayStoreReferrer
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The install tracker as the app starts it, against the stand-in's tracker hosts. */
@RunWith(RobolectricTestRunner::class)
class InstallTrackerTest : UsesBackendStandIn() {

    @Test
    fun aCampaignInstallIsSentAndReportsAlive() {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        PlayStoreReferrer.install(app, "utm_source=ads&utm_medium=cpc&campaign_id=5&source_id=2&audience=women")
        val prefs = app.getSharedPreferences("tracker", Context.MODE_PRIVATE)
        val alive = AppLaunch.awaitValue(steps = 300, pauseMillis = 100) {
            // -1 marks an alive not yet sent. The poll only ends once both an alive time and a
            // campaign are present; a timeout leaves -1, which the check below fails on.
            prefs.getLong("aliveSentTime", -1).takeIf { it != -1L && app.tracker.get().campaign != null }
        } ?: -1L
        // The install got its guid and campaign from the stand-in, and an alive followed.
        val campaign = app.tracker.get().campaign!!
        assertNotNull(campaign.installGuid)
        assertEquals(5, campaign.campaignId)
        assertEquals("women", campaign.audience)
        assertFalse(alive == -1L)
        assertFalse(app.tracker.get().isOrganic())
    }

    @Test
    fun anInstallWithoutAReferrerIsOrganic() {
        // A null referrer and a google-play organic referrer count as organic; a cpc referrer does
        // not.
        assertEquals(true, TrackerGlobals.isOrganicSource(null))
        assertEquals(true, TrackerGlobals.isOrganicSource("utm_source=google-play&utm_medium=organic"))
        assertEquals(false, TrackerGlobals.isOrganicSource("utm_source=ads&utm_medium=cpc"))
    }

    @Test
    fun oneStartSendsOneInstall() {
        val app = RuntimeEnvironment.getApplication() as App
        PlayStoreReferrer.install(app, "utm_source=google-play&utm_medium=organic")
        val stat = TrackerGlobals.flowHolder.infoMap
        // A missing key counts as 0, so before + 1 holds for the first install in the JVM too.
        val before = stat["INSTALL_REQUEST"] ?: 0
        AppLaunch.launch()
        val prefs = app.getSharedPreferences("tracker", Context.MODE_PRIVATE)
        val guid = AppLaunch.awaitValue(steps = 300, pauseMillis = 100) { prefs.getString("installGuid", null) }
        // A second tracker's install would have gone out by now.
        Thread.sleep(2000)
        // Exactly one more INSTALL_REQUEST than before the launch.
        assertEquals(before + 1, stat["INSTALL_REQUEST"])
        // The install that the tracker keeps is the one that the app's screens get.
        assertNotNull(AppLaunch.awaitValue { true.takeIf { guid != null && app.tracker.get().campaign?.installGuid == guid } })
    }
}
