/*
 * Signs a new user up, opens the debug menu from Home through the app's router, taps its
 * tracker-debugger button and checks that the started intent names TrDebuggerActivity. Robolectric
 * only records that intent, so the test builds the activity from it. It then selects each
 * bottom-navigation item in turn, runs the main looper, and collects the class of the nav host's
 * current fragment, which must be visible. The superclass starts a local backend server before the
 * class's tests, and AppLaunch signs the user up against it.
 */
package app.tracker

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.debug.DebugFragment
import app.home.HomeFragment
import app.navigation.FragmentCreator
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.fenlavik.tracker.debugger.TrDebuggerActivity
import com.fenlavik.tracker.debugger.TrHomeFragment
import com.fenlavik.tracker.debugger.TrLogFragment
import com.fenlavik.tracker.debugger.TrStatFragment
import com.fenlavik.tracker.debugger.TrTestFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.parcel.NavigationRequest
import java.time.Duration

/** The install tracker's debugger, opened from the app's debug menu. */
@RunWith(RobolectricTestRunner::class)
class TrackerDebuggerTest : UsesBackendStandIn() {

    /**
     * Advances the main looper ten steps of 100 ms, one second in all, so that tab switches and
     * the fragment transactions posted to it have run before the next check.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** The screen in the app's container once [match] holds for it. */

    @Test
    fun theDebugMenuOpensTheTrackerDebuggerWithItsFourTabs() {
        val activity = AppLaunch.launch(AppLaunch.signUp("debugger@example.com"))
        activity.await { it is HomeFragment }
        (activity.application as App).component.router()
            .navigate(NavigationRequest(creator = FragmentCreator { DebugFragment() }))
        val menu = activity.await { it is DebugFragment } as DebugFragment
        menu.requireView().findViewById<TextView>(R.id.btnFenlavikDebugger)!!.performClick()
        // Under Robolectric the click does not start the activity; the shadow only records the
        // intent, which is taken off its queue here. The intent must name its component
        // explicitly, or component!! throws.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TrDebuggerActivity::class.java.name, started.component!!.className)

        // setup() takes the built activity through create, start and resume with that same intent.
        val debugger = Robolectric.buildActivity(TrDebuggerActivity::class.java, started).setup().get()
        val tabs = debugger.findViewById<BottomNavigationView>(R.id.bnvNavigation)!!
        assertEquals(4, tabs.menu.size())
        val host = debugger.supportFragmentManager.findFragmentById(app.R.id.navHostFragment) as NavHostFragment
        val shown = mutableListOf<Class<out Fragment>>()
        for (i in 0 until tabs.menu.size()) {
            // Items are selected by id in menu order, so the list asserted at the end must follow
            // the menu's order.
            tabs.selectedItemId = tabs.menu.getItem(i).itemId
            idle()
            // NavHostFragment makes the destination it shows the primary navigation fragment of
            // its child manager.
            val tab = host.childFragmentManager.primaryNavigationFragment!!
            assertTrue(tab.requireView().isShown)
            shown += tab.javaClass
        }
        assertEquals(listOf(TrHomeFragment::class.java, TrLogFragment::class.java, TrStatFragment::class.java, TrTestFragment::class.java), shown)
    }
}
