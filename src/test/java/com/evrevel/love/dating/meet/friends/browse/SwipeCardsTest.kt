package com.evrevel.love.dating.meet.friends.browse

import android.view.View
import androidx.fragment.app.FragmentManager
import app.zenlevel.BrivoFenFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The swipe cards' pages as loadProfiles shows them, on the stand-in's own users (two women, two men). */
@RunWith(RobolectricTestRunner::class)
class SwipeCardsTest : UsesBackendStandIn() {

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
        val saved = AppLaunch.call(dan, "Data.svc/saveprofile", json = """{"data":{"lookingForMinAge":119,"lookingForMaxAge":120}}""")
        assertTrue(saved.contains("\"success\": true"))

        val activity = AppLaunch.launch(dan)
        val cards = activity.awaitCards { it.viewModel.isEmptyState.value }
        assertTrue(cards.viewModel.isEmptyState.value)
        assertTrue(cards.viewModel.profilesState.value.isEmpty())
        assertNull(cards.viewModel.currentProfile)
        assertFalse(activity.findViewById<View>(R.id.skipButton)!!.isShown)
    }

    /** Runs the main looper until the cards' screen is up and the condition holds, or 200 steps. */
    private fun AppActivity.awaitCards(match: (BrivoFenFragment) -> Boolean): BrivoFenFragment =
        AppLaunch.awaitValue { search(supportFragmentManager)?.takeIf { it.view != null && match(it) } } ?: search(supportFragmentManager)!!

    private fun search(manager: FragmentManager): BrivoFenFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? BrivoFenFragment ?: search(it.childFragmentManager) }
}
