package com.evrevel.love.dating.meet.friends.presentation.profile

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import java.io.File
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.config.HomeTab
import app.home.HomeFragment
import app.myprofile.photos.MyProfileEditFragment
import app.profile.MyProfileEditorFragment
import app.safety.LoadMode
import editor.NameEditorFragment
import app.step.lookingage.LookingForAgeFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitView
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile tab of Home, from the app's start as a signed-in user against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest : UsesBackendStandIn() {

    private var cookie = ""

    /** Signs the user up on the stand-in, stores its session cookie and starts the app as the launcher does. */
    private fun startSignedIn(email: String): AppActivity {
        cookie = AppLaunch.signUp(email)
        val activity = AppLaunch.launch(cookie)
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        return activity
    }

    /** What the stand-in holds for the signed-in user's edit data. */
    private fun editData(): JSONObject {
        return JSONObject(AppLaunch.call(cookie, "Data.svc/getusereditdata", false))
    }

    /** The first view of [type] in this view's tree, or null. */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** From Home's profile tab to the edit overview, loaded. */
    private fun AppActivity.openEditOverview(): MyProfileEditFragment {
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        awaitView(R.id.btnEdit).performClick()
        val overview = await { it is MyProfileEditFragment } as MyProfileEditFragment
        awaitView(R.id.soName) { (it as SettingsOptionView).value != null }
        return overview
    }

    private fun AppActivity.editor() = await { it is MyProfileEditorFragment } as MyProfileEditorFragment

    @Test
    fun theProfileTabIsTheMyProfileFlowShowingTheProfile() {
        val activity = startSignedIn("ann@example.com")
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        val home = activity.shown() as HomeFragment
        val tab = home.childFragmentManager.findFragmentByTag(HomeTab.Profile.key)
        assertTrue(tab is app.profile.flow.MyProfileFragment)
        // The tab's own name view: the other tabs' cards have views of that id too.
        activity.await { tab!!.view?.findViewById<TextView>(R.id.tvName)?.text?.isNotEmpty() == true }
        assertEquals("ann", tab!!.requireView().findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun theEditOverviewShowsTheStoredProfile() {
        val activity = startSignedIn("bea@example.com")
        activity.openEditOverview()
        assertEquals("bea", activity.findViewById<SettingsOptionView>(R.id.soName)!!.value)
        assertEquals("18-40", activity.findViewById<SettingsOptionView>(R.id.soLookingForAge)!!.value)
    }

    @Test
    fun theNameEditorSavesTheEditedName() {
        val activity = startSignedIn("cat@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soName)!!.performClick()
        val editor = activity.editor()
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        editor.viewBinding.fragmentContainer.first(EditText::class.java)!!.setText("Zed")
        activity.await { editor.viewBinding.btnSave.isEnabled }
        editor.viewBinding.btnSave.performClick()
        activity.await { it !is MyProfileEditorFragment }
        assertEquals("Zed", myName())
    }

    @Test
    fun nextWithAnEmptiedNameIsRefusedAndStaysOnTheNameStep() {
        val activity = startSignedIn("kim@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soName)!!.performClick()
        val editor = activity.editor()
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        editor.viewBinding.fragmentContainer.first(EditText::class.java)!!.setText("  ")
        activity.await { editor.viewBinding.btnNext.isEnabled }
        editor.viewBinding.btnNext.performClick()
        // The stand-in refuses the empty name; the step does not move on.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(LoadMode.Name, editor.viewModel.stepState.value)
        assertEquals("kim", myName())
    }

    /** The stand-in's name of the signed-in user. */
    private fun myName(): String {
        return JSONObject(AppLaunch.call(cookie, "Data.svc/getmyprofile", false)).getString("userName")
    }

    @Test
    fun nextMovesToTheFollowingStepWithItsEditorAndPrevComesBack() {
        val activity = startSignedIn("gil@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soName)!!.performClick()
        val editor = activity.editor()
        activity.await { editor.viewBinding.btnNext.isEnabled }
        editor.viewBinding.btnNext.performClick()
        activity.await { editor.viewModel.stepState.value == LoadMode.AboutName }
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is app.profile2.AboutMeEditorFragment }
        assertTrue(editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is app.profile2.AboutMeEditorFragment)
        editor.viewBinding.btnPrev.performClick()
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is NameEditorFragment }
        assertEquals(LoadMode.Name, editor.viewModel.stepState.value)
    }

    @Test
    fun theGenderEditorSavesTheCheckedGender() {
        val activity = startSignedIn("fay@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soGender)!!.performClick()
        val editor = activity.editor()
        assertEquals(LoadMode.Gender, editor.viewModel.stepState.value)
        (activity.awaitView(R.id.radioGenderMan) as android.widget.RadioButton).isChecked = true
        activity.await { editor.viewBinding.btnSave.isEnabled }
        editor.viewBinding.btnSave.performClick()
        activity.await { it !is MyProfileEditorFragment }
        assertEquals(1, editData().getInt("gender"))
    }

    /**
     * Opens the overview's [row], whose step lists the stand-in's options in [group]; checks the
     * second option and saves: the stand-in then holds its id under [field].
     */
    private fun listStepSavesTheCheckedOption(email: String, row: Int, step: LoadMode, group: Int, field: String) {
        val activity = startSignedIn(email)
        activity.openEditOverview()
        activity.findViewById<View>(row)!!.performClick()
        val editor = activity.editor()
        assertEquals(step, editor.viewModel.stepState.value)
        val choices = activity.awaitView(group) { (it as RadioGroup).childCount > 1 } as RadioGroup
        val second = choices.getChildAt(1) as RadioButton
        second.isChecked = true
        activity.await { editor.viewBinding.btnSave.isEnabled }
        editor.viewBinding.btnSave.performClick()
        activity.await { it !is MyProfileEditorFragment }
        assertEquals(second.tag, editData().getInt(field))
    }

    @Test
    fun theRelationshipStatusStepListsTheStatusesAndSavesTheCheckedOne() =
        listStepSavesTheCheckedOption("hal@example.com", R.id.soStatus, LoadMode.RelationshipStatus, R.id.rgChoices, "relstat")

    @Test
    fun theBodyTypeStepListsTheTypesAndSavesTheCheckedOne() =
        listStepSavesTheCheckedOption("ida@example.com", R.id.soBodyType, LoadMode.BodyType, R.id.rgOptions, "body")

    @Test
    fun theSexualityStepListsTheSexualitiesAndSavesTheCheckedOne() =
        listStepSavesTheCheckedOption("jon@example.com", R.id.soSexuality, LoadMode.Sexuality, R.id.rgVariants, "sexuality")

    @Test
    fun theLookingForAgeStepShowsTheLookedForRange() {
        val activity = startSignedIn("dan@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soLookingForAge)!!.performClick()
        val editor = activity.editor()
        assertEquals(LoadMode.LookingForAge, editor.viewModel.stepState.value)
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is LookingForAgeFragment }
        val slider = activity.awaitView(R.id.slider) as com.google.android.material.slider.RangeSlider
        assertEquals(listOf(18f, 40f), slider.values)
    }

    @Test
    fun aPhotoAddedOnTheOverviewIsUploadedAndItsRemoveDeletesIt() {
        val activity = startSignedIn("eve@example.com")
        activity.openEditOverview()
        // What the selection screen hands back: the picked pictures' addresses under "data".
        val file = File(activity.cacheDir, "picked.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        activity.supportFragmentManager.setFragmentResult(
            "photo_selection_request", bundleOf("data" to arrayListOf(Uri.fromFile(file).toString())),
        )
        activity.await { myPhotos().size == 1 }
        assertEquals(1, myPhotos().size)
        activity.awaitView(R.id.ivRemovePhoto).performClick()
        activity.await { myPhotos().isEmpty() }
        assertEquals(0, myPhotos().size)
    }

    /** The signed-in user's photos, as the stand-in shows their profile. */
    private fun myPhotos(): List<String> {
        val publicId = JSONObject(AppLaunch.call(cookie, "Data.svc/getmyprofile", false)).getString("publicId")
        val photos = JSONObject(AppLaunch.call(cookie, "Data.svc/getprofile?id=$publicId", false)).getJSONArray("photos")
        return (0 until photos.length()).map { photos.getString(it) }
    }
}
