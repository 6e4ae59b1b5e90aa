package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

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

    @Test
    @Config(qualifiers = "de-rDE")
    fun aSystemLanguageOtherThanTheAppsRestartsTheActivityOnceTheSplashIsBack() {
        // The device's language is en_US, the app's resources de_DE.
        val system = Resources.getSystem()
        @Suppress("DEPRECATION")
        system.updateConfiguration(Configuration(system.configuration).apply { setLocale(Locale.US) }, system.displayMetrics)
        val app = RuntimeEnvironment.getApplication()
        AppLaunch.startProviders(app)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The splash starts, and the user leaves before its start-up has ended.
        val controller = Robolectric.buildActivity(AppActivity::class.java, launch).create()
        shadowOf(Looper.getMainLooper()).idle()
        controller.start().postCreate(null).resume()
        assertTrue(controller.get().shown() is SplashFragment)
        val first = controller.get()
        controller.pause().stop()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("en-US", AppLaunch.awaitValue { prefs.getString("language", null) })
        // Back in the app, the splash restarts the activity in the stored language.
        controller.start().resume()
        assertTrue(AppLaunch.awaitValue { true.takeIf { controller.get() !== first } } != null)
    }
}
