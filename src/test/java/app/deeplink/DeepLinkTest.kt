/*
 * Checks how exampleapp links reach AppActivity. signedInStart signs a user up, commits the
 * session cookie to the default preferences and starts the providers. It also asserts that the
 * link resolves to AppActivity before building the activity with the link intent. homeOn polls
 * until HomeFragment shows with the wanted tab's child fragment visible. The tests cover a link at
 * a cold start and through newIntent, DeepLinkDispatcher passing over an intent of another scheme,
 * and the terms screen that a campaign install puts before Home.
 */
package app.deeplink

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import app.config.HomeTab
import app.home.HomeFragment
import app.terms.screen.TermsOfUseFragment
import com.evrevel.love.dating.meet.friends.PlayStoreReferrer
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.tap
import com.evrevel.love.dating.meet.friends.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** exampleapp:// links, as Android hands them to the app: from a cold start and while it runs. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : UsesBackendStandIn() {

    private fun signedInStart(link: Intent, email: String = "lee@example.com"): org.robolectric.android.controller.ActivityController<AppActivity> {
        val app = RuntimeEnvironment.getApplication()
        val cookie = AppLaunch.signUp(email)
        // commit, unlike apply, writes before returning, so the cookie is stored before the
        // providers and the activity start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("cookies", setOf(cookie)).commit()
        AppLaunch.startProviders(app)
        // The link resolves to the launcher activity.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // targetActivity is set when the manifest entry is an activity alias; otherwise the
        // entry's own name is what is compared.
        assertEquals(AppActivity::class.java.name, target.targetActivity ?: target.name)
        return Robolectric.buildActivity(AppActivity::class.java, link).setup()
    }

    /**
     * A tab counts as shown when its child fragment, found by the tab's key, exists and is not
     * hidden. Callers' !! fail the test when awaitValue gives null.
     */
    private fun AppActivity.homeOn(tab: HomeTab): HomeFragment? = AppLaunch.awaitValue(steps = 300, pauseMillis = 50) {
        (shown() as? HomeFragment)?.takeIf { it.childFragmentManager.findFragmentByTag(tab.key)?.isHidden == false }
    }

    /**
     * setPackage limits the intent to this app, so resolveActivity can only pick one of its
     * activities.
     */
    private fun link(host: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://$host")).setPackage(RuntimeEnvironment.getApplication().packageName)

    @Test
    fun aLinkOpensItsTabFromAColdStartAndWhileRunning() {
        val controller = signedInStart(link("brivofen"))
        val activity = controller.get()
        val home = activity.homeOn(HomeTab.BrivoFen)!!
        // Handled once: the activity's intent keeps no link.
        assertNull(activity.intent.data)

        // The user moves to another tab; a link to the cards' tab brings it back.
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabNotifications
        activity.homeOn(HomeTab.Notifications)!!
        // newIntent hands the link to the activity that is already running, as when a link is
        // opened while the app is in use.
        controller.newIntent(link("brivofen"))
        activity.homeOn(HomeTab.BrivoFen)!!
        assertEquals(HomeTab.BrivoFen, home.getHomeViewModel().selectedTab.value)
    }

    @Test
    fun aLinkWithAnotherSchemeIsLeftAlone() {
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://search"))
        // With an empty map, only the dispatcher's links flow is checked. The first value
        // collected from it is expected to be the exampleapp intent, not the intent of the other
        // scheme handled before it.
        val dispatcher = DeepLinkDispatcher(mapOf())
        dispatcher.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://search")))
        dispatcher.handleIntent(other)
        assertEquals(other, kotlinx.coroutines.runBlocking { dispatcher.links.first() })
    }

    @Test
    fun theTermsAcceptedAfterALinkStartGoOnToHome() {
        // A campaign install asks for the terms; the link's refresh of Home opens them once more.
        PlayStoreReferrer.install(RuntimeEnvironment.getApplication(), "utm_source=ads&utm_medium=cpc&campaign_id=5&source_id=2&audience=women")
        val activity = signedInStart(link("search").putExtra("push_click_id", ""), "kim@example.com").get()
        assertNotNull(AppLaunch.awaitValue { activity.shown() as? TermsOfUseFragment })
        // The Continue button drops a tap within a second of its last one.
        AppLaunch.awaitValue(steps = 12) { null }
        activity.tap(activity.findViewById(R.id.btnContinue)!!)
        // After the tap, Home is expected on the Search tab, which matches the link's host.
        assertNotNull(activity.homeOn(HomeTab.Search))
    }
}
