/*
 * Each test signs a fresh account up on the test backend, launches the app with its cookie and
 * works in Home's profile tab. It covers the edit overview, the step-by-step profile editor, the
 * photo grid and the photo selection screen. Each change is made through the UI and then checked
 * against the JSON the backend answers for the same cookie. The cookie field links the two sides,
 * so startSignedIn has to run before editData, myName or myPhotos. Photos are fed in as fragment
 * or activity results that point at small JPEGs written to the cache directory.
 */
package com.evrevel.love.dating.meet.friends.presentation.profile

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import java.io.File
import android.os.Looper
import android.os.Parcel
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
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
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.tap
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import app.helpcenter.attachments.ImageAttachmentAdapter
import photo.picker.PhotosSelectionHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The profile tab of Home, from the app's start as a signed-in user against the stand-in. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: the overview's rows down to the age range fit on it.
@Config(qualifiers = "w411dp-h891dp")
class MyProfileTest : UsesBackendStandIn() {

    /**
     * Empty until startSignedIn runs. Every backend read in this class sends this cookie.
     */
    private var cookie = ""

    /** Signs the user up on the stand-in, stores its session cookie and starts the app as the launcher does. */
    private fun startSignedIn(email: String): AppActivity {
        // The cookie is kept before launching, so later backend reads use the same account.
        cookie = AppLaunch.signUp(email)
        val activity = AppLaunch.launch(cookie)
        // Launching with the cookie is expected to land on Home rather than Welcome.
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        return activity
    }

    /** What the stand-in holds for the signed-in user's edit data. */
    private fun editData(): JSONObject {
        // Parses the backend's edit data, from which tests read gender and option ids by field
        // name.
        return JSONObject(AppLaunch.call(cookie, "Data.svc/getusereditdata", false))
    }

    /** The first view of [type] in this view's tree, or null. */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        // Searches pre-order and depth-first: the view itself is checked before its children,
        // which are searched in index order. A view that is not a group and does not match answers
        // null.
        type.isInstance(this) -> type.cast(this)
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** From Home's profile tab to the edit overview, loaded. */
    private fun AppActivity.openEditOverview(): MyProfileEditFragment {
        // Setting the bottom navigation's selected item acts like a tap on the profile tab.
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        awaitView(R.id.btnEdit).performClick()
        val overview = await { it is MyProfileEditFragment } as MyProfileEditFragment
        // The name row's value changes from null to text once the profile has loaded, and only
        // then is the overview ready.
        awaitView(R.id.soName) { (it as SettingsOptionView).value != null }
        return overview
    }

    /**
     * Waits for the editor screen to be shown and answers it.
     */
    private fun AppActivity.editor() = await { it is MyProfileEditorFragment } as MyProfileEditorFragment

    /** Opens the overview row's step, types [text] into its field and taps Save. */
    private fun AppActivity.saveTextStep(row: Int, text: String) {
        tap(findViewById(row)!!)
        val editor = editor()
        // The step is a child fragment in the editor's container, and its view has to exist before
        // its field can be found.
        await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        val field = editor.viewBinding.fragmentContainer.first(EditText::class.java)!!
        // The field is tapped first, as a user would focus it, and the text is set after. Save
        // becomes enabled only once the change is seen.
        tap(field)
        field.setText(text)
        await { editor.viewBinding.btnSave.isEnabled }
        tap(editor.viewBinding.btnSave)
    }

    @Test
    fun theProfileTabIsTheMyProfileFlowShowingTheProfile() {
        val activity = startSignedIn("ann@example.com")
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabProfile
        val home = activity.shown() as HomeFragment
        // The tab's fragment is found under its HomeTab key in Home's child fragment manager.
        val tab = home.childFragmentManager.findFragmentByTag(HomeTab.Profile.key)
        assertTrue(tab is app.profile.flow.MyProfileFragment)
        // The tab's own name view: the other tabs' cards have views of that id too.
        activity.await { tab!!.view?.findViewById<TextView>(R.id.tvName)?.text?.isNotEmpty() == true }
        // The expected name is the part of the signed-up email before the @.
        assertEquals("ann", tab!!.requireView().findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun theEditOverviewShowsTheStoredProfile() {
        val activity = startSignedIn("bea@example.com")
        activity.openEditOverview()
        assertEquals("bea", activity.findViewById<SettingsOptionView>(R.id.soName)!!.value)
        // A new account's age range reads 18-40, the same values the slider test expects.
        assertEquals("18-40", activity.findViewById<SettingsOptionView>(R.id.soLookingForAge)!!.value)
    }

    @Test
    fun theOverviewsProfileDataComesBackFromATypedArrayParcel() {
        val activity = startSignedIn("oda@example.com")
        val data = activity.openEditOverview().viewModel.profileState.value!!
        val parcel = Parcel.obtain()
        // With flags 0 the element is written plainly. The position is then reset so that
        // createTypedArray reads from the start.
        parcel.writeTypedArray(arrayOf(data), 0)
        parcel.setDataPosition(0)
        // CREATOR rebuilds each element from the parcel. The element type is nullable because
        // createTypedArray answers nullable elements.
        val copies: Array<ProfileData?> = parcel.createTypedArray(ProfileData.CREATOR)!!
        parcel.recycle()
        // single() also checks that exactly one element came back.
        assertEquals("oda", copies.single()!!.profile.name)
    }

    @Test
    fun theNameEditorSavesTheEditedName() {
        val activity = startSignedIn("cat@example.com")
        activity.openEditOverview()
        activity.saveTextStep(R.id.soName, "Zed")
        activity.await { it !is MyProfileEditorFragment }
        // The backend's stored name, not the overview, is what confirms the save.
        assertEquals("Zed", myName())
    }

    @Test
    fun theAboutMeSavedInItsStepShowsOnTheOverview() {
        val activity = startSignedIn("abe@example.com")
        activity.openEditOverview()
        activity.saveTextStep(R.id.soAboutMe, "Hiking and jazz")
        // Saving the about-me step returns to Home, and reopening the overview loads it again.
        activity.await { it is HomeFragment }
        activity.openEditOverview()
        assertEquals("Hiking and jazz", activity.findViewById<SettingsOptionView>(R.id.soAboutMe)!!.value)
    }

    @Test
    fun nextWithAnEmptiedNameIsRefusedAndStaysOnTheNameStep() {
        val activity = startSignedIn("kim@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soName)!!.performClick()
        val editor = activity.editor()
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        // Two spaces make a name that is blank but not empty, so Next still becomes enabled.
        editor.viewBinding.fragmentContainer.first(EditText::class.java)!!.setText("  ")
        activity.await { editor.viewBinding.btnNext.isEnabled }
        editor.viewBinding.btnNext.performClick()
        // The stand-in refuses the empty name; the step does not move on.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // After 30 rounds of 100 ms looper time and 20 ms real sleep, about 3 s and 0.6 s in
        // total, the step is still Name. The backend also keeps the signed-up name.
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
        // Next has to be enabled before it is tapped. From Name, it leads to the AboutName step.
        activity.await { editor.viewBinding.btnNext.isEnabled }
        activity.tap(editor.viewBinding.btnNext)
        activity.await { editor.viewModel.stepState.value == LoadMode.AboutName }
        // The step state can change before the child fragment is replaced, so the test waits for
        // both.
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is app.profile2.AboutMeEditorFragment }
        assertTrue(editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is app.profile2.AboutMeEditorFragment)
        activity.tap(editor.viewBinding.btnPrev)
        // Prev swaps the name editor back in, and the state returns to Name.
        activity.await { editor.childFragmentManager.findFragmentById(R.id.fragmentContainer) is NameEditorFragment }
        assertEquals(LoadMode.Name, editor.viewModel.stepState.value)
    }

    @Test
    fun theGenderEditorSavesTheCheckedGender() {
        val activity = startSignedIn("fay@example.com")
        activity.openEditOverview()
        activity.findViewById<View>(R.id.soGender)!!.performClick()
        val editor = activity.editor()
        // The gender row opens the editor directly on the Gender step.
        assertEquals(LoadMode.Gender, editor.viewModel.stepState.value)
        assertEquals("Woman", (activity.awaitView(R.id.radioGenderWoman) as RadioButton).text.toString())
        val man = activity.awaitView(R.id.radioGenderMan) as RadioButton
        assertEquals("Man", man.text.toString())
        activity.tap(man)
        activity.await { editor.viewBinding.btnSave.isEnabled }
        activity.tap(editor.viewBinding.btnSave)
        activity.await { it !is MyProfileEditorFragment }
        // The stored gender is compared with 1 after Man was checked.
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
        // The group is filled from the backend's options, and it needs at least two children for
        // the second to be picked.
        val choices = activity.awaitView(group) { (it as RadioGroup).childCount > 1 } as RadioGroup
        // Index 1 is the second option, and its tag holds the id the backend should store.
        val second = choices.getChildAt(1) as RadioButton
        activity.tap(second)
        activity.await { editor.viewBinding.btnSave.isEnabled }
        activity.tap(editor.viewBinding.btnSave)
        activity.await { it !is MyProfileEditorFragment }
        // The tag and the stored value are compared as objects, so they are equal only if the tag
        // is an Int.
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
        // A fresh account's range starts at 18 to 40, as the overview showed.
        assertEquals(listOf(18f, 40f), slider.values)
        // A tap at the slider's middle takes the nearer bound there.
        activity.tap(slider)
        assertTrue(slider.values[1] > 50f)
    }

    @Test
    fun theAgeChosenInTheAgeStepIsTheAgeTheOverviewShows() {
        val activity = startSignedIn("ned@example.com")
        activity.openEditOverview()
        activity.tap(activity.findViewById(R.id.soAge)!!)
        val editor = activity.editor()
        // The field shows the current age (the stand-in's user is 30); a tap opens the ages.
        val field = activity.awaitView(R.id.etAge) { (it as AutoCompleteTextView).text.isNotEmpty() } as AutoCompleteTextView
        assertEquals("30", field.text.toString())
        activity.tap(field)
        // Tapping the field opens its drop-down of ages.
        assertTrue(field.isPopupShowing)
        // The drop-down's row 41, tapped.
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        @Suppress("UNCHECKED_CAST")
        val position = (field.adapter as ArrayAdapter<Int>).getPosition(41)
        list.setSelection(position)
        // setSelection scrolls the list. The wait ends once that row is laid out among the visible
        // children.
        activity.await { position in list.firstVisiblePosition..list.lastVisiblePosition }
        // Children are indexed from the first visible row. For example, with row 30 first visible
        // and position 33, the child is getChildAt(3).
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        activity.await { editor.viewBinding.btnSave.isEnabled }
        activity.tap(editor.viewBinding.btnSave)
        // Saving ends the editing on the profile tab; the overview, opened again, shows the age.
        activity.await { it is HomeFragment }
        activity.openEditOverview()
        // The overview shows the saved age as text.
        assertEquals("41", activity.findViewById<SettingsOptionView>(R.id.soAge)!!.value)
    }

    @Test
    fun aPhotoAddedOnTheOverviewIsUploadedAndItsRemoveDeletesIt() {
        val activity = startSignedIn("eve@example.com")
        activity.openEditOverview()
        // What the selection screen hands back: the picked pictures' addresses under "data".
        val file = File(activity.cacheDir, "picked.jpg")
        // An 8x8 JPEG gives the upload real image bytes.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Posting the result under this key on the activity's manager reaches the overview's
        // listener, as if the selection screen had answered.
        activity.supportFragmentManager.setFragmentResult(
            "photo_selection_request", bundleOf("data" to arrayListOf(Uri.fromFile(file).toString())),
        )
        // The backend's photo list, not the grid, proves the upload.
        activity.await { myPhotos().size == 1 }
        assertEquals(1, myPhotos().size)
        // The remove button is awaited until it is actually shown on the photo's card.
        val remove = activity.awaitView(R.id.ivRemovePhoto) { it.isShown }
        // The X is drawn over the photo's card, its sibling: of two siblings the higher z is drawn on top.
        assertTrue(remove.z >= (remove.parent as View).findViewById<View>(R.id.cvPhoto)!!.z)
        activity.tap(remove)
        // Removing the photo deletes it on the backend too.
        activity.await { myPhotos().isEmpty() }
        assertEquals(0, myPhotos().size)
    }

    @Test
    fun aPhotoThatFailsToUploadSaysSo() {
        val activity = startSignedIn("ivy@example.com")
        activity.openEditOverview()
        // A picked picture that can no longer be read: its upload fails.
        activity.supportFragmentManager.setFragmentResult(
            "photo_selection_request", bundleOf("data" to arrayListOf(Uri.fromFile(File(activity.cacheDir, "gone.jpg")).toString())),
        )
        // Any toast counts here, and its text is not checked.
        activity.await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        // Nothing was stored on the backend.
        assertEquals(0, myPhotos().size)
    }

    /** The overview's photo grid: its entries, the add entry last. */
    private fun AppActivity.photoGrid() =
        (findViewById<RecyclerView>(R.id.photosPreview)!!.adapter as ImageAttachmentAdapter).currentList

    @Test
    fun twoPhotosUploadedAtOnceBothShowInTheGridAndARemovedOneLeavesIt() {
        val activity = startSignedIn("pia@example.com")
        activity.openEditOverview()
        // Two separate files are made, so each upload carries its own picture.
        val files = (1..2).map { n ->
            File(activity.cacheDir, "picked$n.jpg").also { file ->
                file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        // Both addresses go into one result, so the uploads start together.
        activity.supportFragmentManager.setFragmentResult(
            "photo_selection_request", bundleOf("data" to ArrayList(files.map { Uri.fromFile(it).toString() })),
        )
        // hasUrl counts only entries that hold a stored photo, which leaves the add entry out.
        // Both the backend and the grid have to reach two.
        activity.await { myPhotos().size == 2 && activity.photoGrid().count { it.hasUrl() } == 2 }
        assertEquals(2, myPhotos().size)
        assertEquals(2, activity.photoGrid().count { it.hasUrl() })
        // The second one's remove leaves the avatar as it is; the grid still shows what is stored.
        val second = activity.findViewById<RecyclerView>(R.id.photosPreview)!!.layoutManager!!.findViewByPosition(1)!!
        activity.tap(second.findViewById(R.id.ivRemovePhoto)!!)
        // One photo remains, both on the backend and in the grid.
        activity.await { myPhotos().size == 1 && activity.photoGrid().count { it.hasUrl() } == 1 }
        assertEquals(1, activity.photoGrid().count { it.hasUrl() })
    }

    /** From the overview's add entry to the photo selection, shown. */
    private fun AppActivity.openPhotoSelection(): View {
        // The add entry's label sits two levels inside the tappable entry, so its grandparent gets
        // the tap.
        val add = awaitView(R.id.tvAddPhoto) { it.isShown }
        tap(add.parent.parent as View)
        await { it is PhotosSelectionHostFragment }
        // The gallery button being shown marks the selection screen as ready. It is returned for
        // the caller to tap or ignore.
        return awaitView(R.id.btnGallery) { it.isShown }
    }

    @Test
    fun aPhotoChosenFromTheGalleryThroughTheAddEntryIsUploadedOnOk() {
        val activity = startSignedIn("una@example.com")
        activity.openEditOverview()
        activity.tap(activity.openPhotoSelection())
        val file = File(activity.cacheDir, "gallery.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The gallery tap started an activity for result. Its intent is answered directly with
        // RESULT_OK and the file's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Select hands the chosen picture back, after which the overview reappears and uploads it.
        activity.tap(activity.awaitView(R.id.btnSelect) { it.isShown })
        activity.await { it is MyProfileEditFragment && myPhotos().size == 1 }
        // The overview is on top again, with one stored photo.
        assertTrue(activity.shown() is MyProfileEditFragment)
        assertEquals(1, myPhotos().size)
    }

    @Test
    fun aPhotoTakenWithTheCameraJoinsTheSelection() {
        val activity = startSignedIn("vic@example.com")
        activity.openEditOverview()
        activity.openPhotoSelection()
        activity.tap(activity.findViewById(R.id.btnCamera)!!)
        var capture: Intent? = null
        // nextStartedActivityForResult takes the intent off Robolectric's queue, so the first one
        // found is kept and later passes do not replace it with null.
        activity.await { capture = capture ?: shadowOf(activity).nextStartedActivityForResult?.intent; capture != null }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture!!.action)
        // The camera writes the picture into the file that the app's file provider points it to.
        @Suppress("DEPRECATION")
        val output = capture!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI comes from the app's file provider, whose authority is the package name
        // followed by .provider.
        assertEquals("${activity.packageName}.provider", output.authority)
        // The picture is written into the cache directory under the URI's last path segment.
        File(activity.cacheDir, output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result is RESULT_OK with no data, since the picture is in the output file rather
        // than in the result intent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        // The selection list shows the captured picture as its one item, and Select is shown.
        val selection = activity.awaitView(R.id.recyclerView) { (it as RecyclerView).adapter?.itemCount == 1 } as RecyclerView
        assertEquals(1, selection.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.btnSelect)!!.isShown)
    }

    /** The signed-in user's photos, as the stand-in shows their profile. */
    private fun myPhotos(): List<String> {
        // The user's own profile gives only the public id. The photos come from the public profile
        // fetched with that id.
        val publicId = JSONObject(AppLaunch.call(cookie, "Data.svc/getmyprofile", false)).getString("publicId")
        val photos = JSONObject(AppLaunch.call(cookie, "Data.svc/getprofile?id=$publicId", false)).getJSONArray("photos")
        return (0 until photos.length()).map { photos.getString(it) }
    }
}
