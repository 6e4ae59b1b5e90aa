package com.evrevel.love.dating.meet.friends.browse

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitView
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.tap
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.filter2.FilterFragment
import app.home.HomeFragment
import app.profile.MyProfileEditorFragment
import app.notifications2.NotificationsFragment
import app.interactions.LikeEvent
import app.interactions.VisitEvent
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import user.UserKind
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import com.google.android.material.tabs.TabLayout
import app.profile.user.UserProfileFragment
import imageviewer.ImageViewerFragment
import app.zenlevel.BrivoFenFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.FlaggedUserItem
import java.time.Duration
import java.util.Base64

/** Browsing other users from Home as a signed-in user, with other users made on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : UsesBackendStandIn() {

    @Test
    fun theSearchTabPagesThroughUsersAndATapOpensTheProfile() {
        repeat(40) { signUp("page$it@example.com", "f") }
        val activity = startSignedIn(signUp("sam@example.com", "m"))
        val users = activity.openSearch()
        assertEquals(30, users.adapter!!.itemCount)
        users.scrollToPosition(29)
        activity.await { users.adapter!!.itemCount > 30 }
        assertTrue(users.adapter!!.itemCount > 30)

        users.scrollToPosition(0)
        activity.await { users.findViewHolderForAdapterPosition(0) != null }
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.await { it is UserProfileFragment } is UserProfileFragment)
    }

    @Test
    fun theFilterIsSavedAndReloadsTheSearch() {
        signUp("fman@example.com", "m")
        signUp("fwoman@example.com", "f")
        val activity = startSignedIn(signUp("fay@example.com", "f"))
        val users = activity.openSearch()
        assertTrue(names(users).isNotEmpty())
        assertTrue(names(users).none { it in women })

        val filter = activity.openFilter()
        assertTrue(filter.requireView().findViewById<Chip>(R.id.filterGenderMale)!!.isChecked)
        filter.requireView().findViewById<Chip>(R.id.filterGenderMaleFemale)!!.performClick()
        val asked = AppLaunch.searches().size
        filter.requireView().findViewById<View>(R.id.btnApply)!!.performClick()
        activity.await { names(users).any { it in women } }
        assertTrue(names(users).any { it in women })
        // Once any further request had time to come: each changed part that the filter saves asks
        // again, and so does the search's restart; the last asks for both genders, each user shows once.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val last = AppLaunch.searches().drop(asked).last { it.getString("offset") == "0" }
        assertEquals(listOf("true", "true"), listOf("men", "women").map { last.getString(it) })
        assertEquals(names(users).distinct(), names(users))

        // Opened again, the form shows the saved choice.
        val again = activity.openFilter()
        assertTrue(again.requireView().findViewById<Chip>(R.id.filterGenderMaleFemale)!!.isChecked)
    }

    @Test
    fun aLookingForSavedInMyProfileReloadsTheSearchForThatGender() {
        signUp("lman@example.com", "m")
        signUp("lwoman@example.com", "f")
        val activity = startSignedIn(signUp("leo@example.com", "m"))
        val users = activity.openSearch()
        assertTrue(names(users).all { it in women })

        // My profile: Edit, Looking for, Man, Save.
        val asked = AppLaunch.searches().size
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        activity.tap(activity.awaitView(R.id.btnEdit) { it.isShown })
        activity.awaitView(R.id.soLookingForGenders) { (it as SettingsOptionView).value != null }.performClick()
        activity.tap(activity.awaitView(R.id.radioGenderMan) { it.isShown })
        val editor = activity.await { it is MyProfileEditorFragment } as MyProfileEditorFragment
        activity.await { editor.viewBinding.btnSave.isEnabled }
        activity.tap(editor.viewBinding.btnSave)
        activity.await { it is HomeFragment }

        // Home came back with new views: the old list let go of its adapter.
        val shown = activity.openSearch()
        activity.await { names(shown).isNotEmpty() && names(shown).none { it in women } }
        val search = AppLaunch.searches().drop(asked).last { it.getString("offset") == "0" }
        assertEquals(listOf("true", "false"), listOf("men", "women").map { search.getString(it) })
        assertTrue(names(shown).isNotEmpty() && names(shown).none { it in women })
        assertEquals(names(shown).distinct(), names(shown))
    }

    @Test
    fun aVoteTakesTheCardAndTheNextPageFollowsTheFirst() {
        repeat(35) { signUp("card$it@example.com", "f") }
        val activity = startSignedIn(signUp("carl@example.com", "m"))
        val cards = activity.await { activity.find<BrivoFenFragment>()?.viewModel?.profilesState?.value?.size == 30 }
            .let { activity.find<BrivoFenFragment>()!! }
        // The card stack's list is diffed off the main thread: the X swipes nothing until the stack holds the cards.
        activity.await { cards.adapter.itemCount == 30 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val first = cards.viewModel.profilesState.value.first()
        // The big X under the cards.
        activity.findViewById<View>(R.id.skipButton)!!.performClick()
        activity.await { cards.viewModel.profilesState.value.size == 29 }
        assertFalse(first in cards.viewModel.profilesState.value)

        cards.pagination.loadNextPage()
        activity.await { cards.viewModel.profilesState.value.size > 29 }
        val ids = cards.viewModel.profilesState.value.map { it.publicId }
        assertTrue(ids.size > 29)
        assertEquals(ids.size, ids.toSet().size)
        assertFalse(first.publicId in ids)
    }

    @Test
    fun aProfilesPhotosShow() {
        val pia = signUp("pia@example.com", "f")
        AppLaunch.call(pia, "Data.svc/uploadphoto", json = """{"file":"${Base64.getEncoder().encodeToString(PNG)}"}""")
        AppLaunch.call(pia, "Data.svc/uploadphoto", json = """{"file":"${Base64.getEncoder().encodeToString(PNG)}"}""")
        val activity = startSignedIn(signUp("pete@example.com", "m"))
        val users = activity.openSearch()
        // Pages on until she is listed.
        while ("pia" !in names(users)) {
            val shown = users.adapter!!.itemCount
            users.scrollToPosition(shown - 1)
            activity.await { users.adapter!!.itemCount > shown }
            assertTrue(users.adapter!!.itemCount > shown)
        }
        val position = names(users).indexOf("pia")
        users.scrollToPosition(position)
        activity.await { users.findViewHolderForAdapterPosition(position) != null }
        users.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val profile = activity.await { it is UserProfileFragment } as UserProfileFragment
        val pager = profile.requireView().findViewById<ViewPager2>(R.id.pager)!!
        activity.await { pager.adapter?.itemCount == 2 }
        assertEquals(2, pager.adapter!!.itemCount)

        // A tap on her first photo opens the viewer there, which pages on to the second.
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivImage)!!.performClick()
        val viewer = activity.await { it is ImageViewerFragment } as ImageViewerFragment
        val photos = viewer.requireView().findViewById<ViewPager2>(R.id.pager)!!
        activity.await { photos.adapter?.itemCount == 2 }
        photos.currentItem = 1
        activity.await { viewer.viewModel.positionFlow.value == 1 }
        assertEquals(1, viewer.viewModel.positionFlow.value)
    }

    @Test
    fun aLikeMadeOnTheStandInRaisesTheHubsBadgeAndShowsThePopUp() {
        val ben = signUp("ben@example.com", "m")
        val bea = signUp("bea@example.com", "f")
        val beaId = Regex("\"publicId\":\\s*\"(\\w+)\"").find(AppLaunch.call(bea, "Data.svc/getmyprofile", false))!!.groupValues[1]
        val activity = startSignedIn(bea)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabNotifications
        activity.await { activity.find<NotificationsFragment>()?.view != null }
        val hub = activity.find<NotificationsFragment>()!!
        val popUp = activity.find<FenveLorFragment>()!!

        AppLaunch.call(ben, "Data.svc/like", json = "{\"id\":\"$beaId\"}")
        // The next sync brings the like.
        activity.await(Duration.ofMillis(500)) { hub.viewModel.likedMeCount.value == 1 }
        assertEquals(1, hub.viewModel.likedMeCount.value)
        val likedTab = hub.requireView().findViewById<TabLayout>(R.id.tabs)!!.getTabAt(UserKind.LIKED.ordinal)!!
        assertTrue(likedTab.badge!!.isVisible)
        activity.await { popUp.viewModel.currentEvent.value != null }
        assertTrue(popUp.viewModel.currentEvent.value is LikeEvent)

        likedTab.select()
        activity.await { hub.viewModel.likedMeCount.value == 0 }
        assertEquals(0, hub.viewModel.likedMeCount.value)
    }

    @Test
    fun aMessagePopUpSkippedAsAlreadyReadLetsTheNextLikeShow() {
        val cal = signUp("cal@example.com", "m")
        val rex = signUp("rex@example.com", "m")
        val ria = signUp("ria@example.com", "f")
        val riaId = Regex("\"publicId\":\\s*\"(\\w+)\"").find(AppLaunch.call(ria, "Data.svc/getmyprofile", false))!!.groupValues[1]
        // Before she starts the app: cal visits her profile, rex writes, she reads it elsewhere, rex likes her.
        AppLaunch.call(cal, "Data.svc/getprofile?id=$riaId", false)
        val sent = AppLaunch.call(rex, "Data.svc/messages/new?interlocutorId=$riaId&text=hi")
        val messageId = Regex("\"id\": ?(\\d+)").find(sent)!!.groupValues[1]
        AppLaunch.call(ria, "Data.svc/messages/action?interlocutorId=${AppLaunch.userId(rex)}&readId=$messageId")
        AppLaunch.call(rex, "Data.svc/like", json = "{\"id\":\"$riaId\"}")
        val activity = AppLaunch.launchAnew(ria)
        val popUp = activity.find<FenveLorFragment>()!!
        // The first sync brings the three events: the visit shows first, for five seconds.
        activity.await { popUp.viewModel.currentEvent.value is VisitEvent }
        // With the clock held, that sync's chats update stores rex's message as read.
        val stored = { ChatsDatabase.instance?.openHelper?.readableDatabase?.query("SELECT read FROM chat_messages WHERE message_id = ?", arrayOf(messageId.toLong()))?.use { it.moveToFirst() && it.getInt(0) == 1 } == true }
        assertTrue((1..250).any { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); stored() })
        // The message's pop-up is skipped as read; the like's follows the visit's.
        activity.await { popUp.viewModel.currentEvent.value is LikeEvent }
        assertTrue(popUp.viewModel.currentEvent.value is LikeEvent)
    }

    private fun item(users: RecyclerView, position: Int) =
        (users.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[position] as FlaggedUserItem

    private fun names(users: RecyclerView) =
        (users.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map { (it as FlaggedUserItem).name }

    private fun AppActivity.openSearch(): RecyclerView {
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabSearch
        await { (findViewById<RecyclerView>(R.id.rvUsers)?.adapter?.itemCount ?: 0) > 0 }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return findViewById(R.id.rvUsers)!!
    }

    private fun AppActivity.openFilter(): FilterFragment {
        // The filter button drops a tap within a second of its last one.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        findViewById<View>(R.id.btnSettings)!!.performClick()
        await { find<FilterFragment>()?.view != null }
        val filter = find<FilterFragment>()!!
        await { filter.viewModel.currentFilter != null }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return filter
    }

    /** Signs a user up on the stand-in; gives the session cookie. */
    private fun signUp(email: String, gender: String): String {
        if (gender == "f") women += email.substringBefore('@')
        return AppLaunch.signUp(email, gender)
    }

    /** Stores the session cookie and starts the app as the launcher does, up to Home. */
    private fun startSignedIn(cookie: String): AppActivity {
        val activity = AppLaunch.launch(cookie)
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        return activity
    }

    /** Runs the main looper a step at a time until the condition holds, or 200 steps; gives the screen shown. */
    private fun AppActivity.await(step: Duration = Duration.ofMillis(100), match: (Fragment?) -> Boolean): Fragment? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (match(shown())) return shown()
            Thread.sleep(20)
        }
        return shown()
    }

    /** The first fragment of the type among the activity's fragments and theirs. */
    private inline fun <reified T : Fragment> AppActivity.find(): T? = T::class.java.cast(search(supportFragmentManager, T::class.java))

    private fun search(manager: FragmentManager, type: Class<*>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else search(it.childFragmentManager, type) }

    companion object {
        /** The names of the women on the stand-in: two of its own users, and those signed up here. */
        private val women = mutableSetOf("User 2", "User 4")

        /** A 1x1 PNG. */
        private val PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
        )
    }
}
