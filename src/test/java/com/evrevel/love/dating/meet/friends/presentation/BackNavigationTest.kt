package com.evrevel.love.dating.meet.friends.presentation

import android.view.View
import app.config.HomeTab
import app.home.HomeFragment
import app.settings2.MyProfileSettingsFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back from the app's start as a signed-in user: the screen below comes back, never the splash. */
@RunWith(RobolectricTestRunner::class)
class BackNavigationTest : UsesBackendStandIn() {

    /** Signs the user up on the stand-in, stores its session cookie and starts the app as the launcher does. */
    private fun startSignedIn(email: String): AppActivity {
        val cookie = AppLaunch.signUp(email)
        val activity = AppLaunch.launch(cookie)
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        return activity
    }

    /** Runs the main looper until the container shows a screen that matches, or gives the last one. */

    @Test
    fun backFromAScreenOpenedOverHomeReturnsToHomeWithItsTab() {
        val activity = startSignedIn("ann@example.com")
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        activity.await { activity.findViewById<View>(R.id.btnSettings) != null }
        activity.findViewById<View>(R.id.btnSettings)!!.performClick()
        assertTrue(activity.await { it is MyProfileSettingsFragment } is MyProfileSettingsFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        val home = activity.await { it !is MyProfileSettingsFragment }
        assertTrue(home is HomeFragment)
        assertEquals(HomeTab.Profile, (home as HomeFragment).viewModel.selectedTab.value)
        assertFalse(home.childFragmentManager.findFragmentByTag(HomeTab.Profile.key)!!.isHidden)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backAtTheAppsRootFinishesTheActivity() {
        val activity = startSignedIn("bob@example.com")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.await { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(activity.shown() is HomeFragment)
    }
}
