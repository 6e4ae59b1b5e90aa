package com.evrevel.love.dating.meet.friends.browse

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.config.ServerAddress
import app.zenlevel.BrivoFenFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.BackendStandInTest
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The swipe cards' pages as loadProfiles shows them, on the stand-in's own users (two women, two men). */
@RunWith(RobolectricTestRunner::class)
class SwipeCardsTest {

    @Test
    fun anEmptyLastPageKeepsTheCardsAndNoEmptyState() {
        val activity = AppLaunch.launch(AppLaunch.signUp("ed@example.com", "m"))
        val cards = activity.awaitCards { it.viewModel.profilesState.value.size == 2 }
        val top = cards.viewModel.profilesState.value.first()
        cards.viewModel.loadNextPage()
        activity.awaitCards { it.viewModel.isListEnd.value }
        assertEquals(2, cards.viewModel.profilesState.value.size)
        assertFalse(cards.viewModel.isEmptyState.value)
        assertEquals(top, cards.viewModel.currentProfile)
    }

    @Test
    fun noUsersForTheFilterShowTheEmptyState() {
        val dan = AppLaunch.signUp("dan@example.com", "m")
        // Looking for women of 119 to 120: nobody on the stand-in.
        val call = URL("${System.getProperty(ServerAddress.SETTING)}/Data.svc/saveprofile").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        call.setRequestProperty("Cookie", dan)
        call.outputStream.use { it.write("""{"data":{"lookingForMinAge":119,"lookingForMaxAge":120}}""".toByteArray()) }
        assertTrue(call.inputStream.bufferedReader().readText().contains("\"success\": true"))

        val activity = AppLaunch.launch(dan)
        val cards = activity.awaitCards { it.viewModel.isEmptyState.value }
        assertTrue(cards.viewModel.isEmptyState.value)
        assertTrue(cards.viewModel.profilesState.value.isEmpty())
        assertNull(cards.viewModel.currentProfile)
        assertFalse(activity.findViewById<View>(R.id.skipButton)!!.isShown)
    }

    /** Runs the main looper until the cards' screen is up and the condition holds, or 200 steps. */
    private fun AppActivity.awaitCards(match: (BrivoFenFragment) -> Boolean): BrivoFenFragment {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            search(supportFragmentManager)?.takeIf { it.view != null && match(it) }?.let { return it }
            Thread.sleep(20)
        }
        return search(supportFragmentManager)!!
    }

    private fun search(manager: FragmentManager): BrivoFenFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? BrivoFenFragment ?: search(it.childFragmentManager) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInTest.startStandIn()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = BackendStandInTest.stopStandIn()
    }
}
