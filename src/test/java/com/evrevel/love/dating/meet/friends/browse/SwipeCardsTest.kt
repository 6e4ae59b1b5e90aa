package com.evrevel.love.dating.meet.friends.browse

import android.view.View
import androidx.fragment.app.FragmentManager
import app.filter2.FilterFragment
import app.zenlevel.BrivoFenFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.find
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.tap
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

    @Test
    fun votingTheLastCardAfterTheLastPageShowsTheEmptyState() {
        val activity = AppLaunch.launch(AppLaunch.signUp("eli@example.com", "m"))
        val cards = activity.awaitCards { it.viewModel.profilesState.value.size == 2 && it.adapter.itemCount == 2 }
        cards.viewModel.loadNextPage()
        activity.awaitCards { it.viewModel.isListEnd.value }
        for (left in listOf(1, 0)) {
            // The X under the cards drops a tap within a second of its last one.
            AppLaunch.awaitValue(steps = 12) { null }
            activity.findViewById<View>(R.id.skipButton)!!.performClick()
            activity.awaitCards { it.viewModel.profilesState.value.size == left }
        }
        val empty = activity.awaitCards { it.requireView().findViewById<View>(R.id.tvEmpty)!!.isShown }
        assertTrue(empty.requireView().findViewById<View>(R.id.tvEmpty)!!.isShown)
    }

    @Test
    fun theFilterWithOnlineOnAsksTheCardsForOnlineUsersAndShowsEachOnce() {
        val activity = AppLaunch.launch(AppLaunch.signUp("fox@example.com", "m"))
        activity.awaitCards { it.viewModel.profilesState.value.isNotEmpty() }
        // A touch at the button, as a finger gives it, over the shown cards.
        activity.tap(activity.findViewById(R.id.btnFilter)!!)
        val filter = AppLaunch.awaitValue { activity.find<FilterFragment>()?.takeIf { it.view != null && it.viewModel.currentFilter != null } }!!
        assertTrue(filter.viewBinding.onlineSwitch.isChecked)
        val asked = AppLaunch.searches().size
        filter.requireView().findViewById<View>(R.id.filterGenderMaleFemale)!!.performClick()
        filter.viewBinding.btnApply.performClick()
        AppLaunch.awaitValue { AppLaunch.searches().drop(asked).takeIf { it.isNotEmpty() } }
        // Time for any further request to come.
        AppLaunch.awaitValue(steps = 20) { null }
        // Each changed part that the filter saves asks again, and so does the cards' reload: the last
        // first page is for both genders, online only (later pages are the stack's paging).
        val firstPage = AppLaunch.searches().drop(asked).last { it.getString("offset") == "0" }
        assertEquals(listOf("true", "true", "true"), listOf("men", "women", "online").map { firstPage.getString(it) })
        val ids = activity.awaitCards { it.viewModel.profilesState.value.isNotEmpty() }.viewModel.profilesState.value.map { it.publicId }
        assertEquals(ids.distinct(), ids)
    }

    /** Runs the main looper until the cards' screen is up and the condition holds, or 200 steps. */
    private fun AppActivity.awaitCards(match: (BrivoFenFragment) -> Boolean): BrivoFenFragment =
        AppLaunch.awaitValue { search(supportFragmentManager)?.takeIf { it.view != null && match(it) } } ?: search(supportFragmentManager)!!

    private fun search(manager: FragmentManager): BrivoFenFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? BrivoFenFragment ?: search(it.childFragmentManager) }
}
