package com.evrevel.love.dating.meet.friends.presentation.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.home.HomeFragment
import app.myprofile.photos.MyProfileEditFragment
import app.profile.helpcenter.HelpCenterFragment
import app.profile.preview.ProfilePreviewFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitView
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab's own screen, the preview of the profile and the help center's request to support. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : UsesBackendStandIn() {

    private var cookie = ""

    private fun startSignedIn(email: String): AppActivity {
        cookie = AppLaunch.signUp(email)
        val activity = AppLaunch.launch(cookie)
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        // Home shows its saved tab as it starts: the profile tab is chosen until its screen shows.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        activity.await {
            if (nav.selectedItemId != R.id.tabProfile) nav.selectedItemId = R.id.tabProfile
            activity.findViewById<View>(R.id.btnSettings) != null
        }
        return activity
    }

    /** Chooses the toolbar's menu item [item] on the shown screen. */
    private fun AppActivity.chooseMenuItem(item: Int) =
        assertTrue((shown()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!).menu.performIdentifierAction(item, 0))

    /** The signed-in user's profile, as the stand-in gives it to the app. */
    private fun myProfile(): JSONObject {
        return JSONObject(AppLaunch.call(cookie, "Data.svc/getmyprofile", false))
    }

    @Test
    fun theTabShowsTheActivityLevelAndItsAddCreditsOpensTheCreditsScreen() {
        val activity = startSignedIn("liv@example.com")
        val count = activity.awaitView(R.id.countView) { (it as TextView).text.isNotEmpty() } as TextView
        // A new user has no activities yet: the first level.
        assertEquals(activity.getString(R.string.profile_activity_level_1), count.text.toString())
        activity.findViewById<View>(R.id.btnAddCredits)!!.performClick()
        val credits = activity.await { it is addcredits2.AddCreditsFragment || it is app.addcredits.bestoptions.BestOptionsFragment }
        assertTrue(credits is addcredits2.AddCreditsFragment || credits is app.addcredits.bestoptions.BestOptionsFragment)
    }

    @Test
    fun thePreviewOpensFromTheOverviewWithTheProfilesData() {
        val activity = startSignedIn("mia@example.com")
        activity.awaitView(R.id.btnEdit).performClick()
        activity.await { it is MyProfileEditFragment }
        activity.awaitView(R.id.soName) { (it as SettingsOptionView).value != null }
        activity.chooseMenuItem(R.id.actionPreview)
        val preview = activity.await { it is ProfilePreviewFragment } as ProfilePreviewFragment
        activity.await { preview.view != null }
        val view = preview.requireView()
        assertEquals("mia", view.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("30", view.findViewById<TextView>(R.id.tvAge)!!.text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvLookingFor)!!.text.endsWith(", 18-40"))
        // A new user has written no about-me: its row is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvAboutMe)!!.visibility)
        // Close goes back to the overview.
        view.findViewById<View>(R.id.btnClose)!!.performClick()
        assertTrue(activity.await { it is MyProfileEditFragment } is MyProfileEditFragment)
    }

    @Test
    fun theHelpCentersRequestSendsTheMessageWithTheUserIdToSupport() {
        val activity = startSignedIn("noa@example.com")
        activity.awaitView(R.id.btnSettings).performClick()
        activity.awaitView(R.id.btnHelpCenter).performClick()
        activity.await { it is HelpCenterFragment }
        activity.chooseMenuItem(R.id.actionSendRequest)
        activity.await { it is SendRequestHelpCenterFragment && it.view != null }
        activity.findViewById<EditText>(R.id.etDescription)!!.setText("My photos do not upload")
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        var started: Intent? = null
        activity.await { started = started ?: shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        val mail = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("My photos do not upload"))
        assertTrue(text.endsWith(activity.getString(R.string.help_request_user_id, myProfile().getInt("userId").toString())))
    }
}
