package eventsanalytics

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.content.Context
import app.analytics.Event
import app.config.ServerAddress
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** Events the app logs reach the server's savePages through the Matchete store, with consent. */
@RunWith(RobolectricTestRunner::class)
class EventsUploadTest : UsesBackendStandIn() {

    private fun sentPages() = URL("${System.getProperty(ServerAddress.SETTING)}/_test/pages").readText()

    @Test
    fun aLoggedEventIsStoredAndSentOnceTheUserConsented() {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        AppLaunch.startProviders(app)
        // The consent that the sender checks.
        app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("cookies", true).commit()

        app.component.eventListener().logEventWithParams(Event("profile_opened"), null)

        val sent = AppLaunch.awaitValue(steps = 100, pauseMillis = 100) { true.takeIf { "profile_opened" in sentPages() } }
        assertTrue(sentPages(), sent != null)
    }
}
