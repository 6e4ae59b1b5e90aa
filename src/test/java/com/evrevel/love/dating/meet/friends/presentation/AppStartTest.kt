package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.chat.dialog.WelcomeFragment
import app.home.HomeFragment
import app.splash.SplashFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app started as the launcher starts it: App, AppActivity, the splash, then the route on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : UsesBackendStandIn() {

    private fun start(): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        assertTrue(info.name == AppActivity::class.java.name)
        return AppLaunch.launch()
    }

    /** Runs the main looper until the container shows another screen than the splash. */
    private fun AppActivity.nextScreen(): Fragment? =
        AppLaunch.awaitValue(steps = 300, pauseMillis = 50) { shown()?.takeIf { it !is SplashFragment } }

    @Test
    fun withoutASessionCookieTheSplashRoutesToWelcome() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer) is SplashFragment)
        assertEquals(WelcomeFragment::class.java, activity.nextScreen()?.javaClass)
    }

    @Test
    fun aStoredSessionCookieRoutesToHome() {
        // A user who signed up on the stand-in: the session cookie is what the cookie jar keeps.
        val cookie = AppLaunch.signUp("ann@example.com")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putStringSet("cookies", setOf(cookie)).commit()
        assertEquals(HomeFragment::class.java, start().nextScreen()?.javaClass)
    }
}
