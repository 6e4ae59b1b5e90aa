package eventsanalytics

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.os.Looper
import android.content.Context
import app.analytics.Event
import app.config.ServerAddress
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.backend.BackendStandInTest
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** Events the app logs reach the server's savePages through the Matchete store, with consent. */
@RunWith(RobolectricTestRunner::class)
class EventsUploadTest {

    private fun sentPages() = URL("${System.getProperty(ServerAddress.SETTING)}/_test/pages").readText()

    @Test
    fun aLoggedEventIsStoredAndSentOnceTheUserConsented() {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        AppLaunch.startProviders(app)
        // The consent that the sender checks.
        app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("cookies", true).commit()

        app.component.eventListener().logEventWithParams(Event("profile_opened"), null)

        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ("profile_opened" in sentPages()) return
            Thread.sleep(100)
        }
        assertTrue(sentPages(), false)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInTest.startStandIn()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = BackendStandInTest.stopStandIn()
    }
}
