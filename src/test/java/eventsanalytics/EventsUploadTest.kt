package eventsanalytics

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.content.Context
import app.analytics.Event
import app.config.ServerAddress
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import java.net.URL

/** Events the app logs reach the server's savePages through the Matchete store, with consent. */
@RunWith(RobolectricTestRunner::class)
class EventsUploadTest : UsesBackendStandIn() {

    /** The page names that the stand-in's savePages received, oldest first. */
    private fun sentPages(): List<String> {
        val pages = JSONObject(URL("${System.getProperty(ServerAddress.SETTING)}/_test/pages").readText()).getJSONArray("pages")
        return List(pages.length()) { pages.getString(it) }
    }

    @Test
    fun eachLoggedEventIsStoredAndSentOnceTheUserConsented() {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        AppLaunch.startProviders(app)
        // The consent that the sender checks.
        app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("cookies", true).commit()

        app.component.eventListener().logEventWithParams(Event("profile_opened"), null)
        val sent = AppLaunch.awaitValue(steps = 100, pauseMillis = 100) { true.takeIf { "profile_opened" in sentPages() } }
        assertTrue(sentPages().toString(), sent != null)
        // The next event goes out alone: the first one left the store once it was sent.
        app.component.eventListener().logEventWithParams(Event("chat_opened"), null)
        AppLaunch.awaitValue(steps = 100, pauseMillis = 100) { true.takeIf { "chat_opened" in sentPages() } }
        assertEquals(listOf(1, 1), listOf("profile_opened", "chat_opened").map { page -> sentPages().count { it == page } })
    }

    @Test
    fun eventsLoggedAtOnceAreEachSentOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        DeviceNetwork.connect(app)
        AppLaunch.startProviders(app)
        app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("cookies", true).commit()

        // Each event starts its own send, so the sends overlap.
        val names = List(6) { "event_$it" }
        names.forEach { app.component.eventListener().logEventWithParams(Event(it), null) }
        AppLaunch.awaitValue(steps = 100, pauseMillis = 100) { true.takeIf { sentPages().containsAll(names) } }
        // Time for a send that came late.
        AppLaunch.awaitValue(steps = 20, pauseMillis = 100) { null }
        assertEquals(names.map { 1 }, names.map { name -> sentPages().count { it == name } })
    }
}
