/*
 * Starts the app through AppLaunch, with or without a stored session cookie. It then drives the
 * welcome, sign-in, password recovery, sign-up and profile screens by tapping views found in the
 * shown fragment or in a dialog. Accounts are made beforehand on the test backend. Outcomes are
 * read from the shown fragment, the latest toast or a view model's state. The activity field is
 * set by start and is replaced when a test recreates the activity, so the helpers read the current
 * instance.
 */
package com.evrevel.love.dating.meet.friends.presentation

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.dialog.WelcomeFragment
import app.home.HomeFragment
import app.passwordrecovery.PasswordRecoveryFragment
import app.registration2.RegistrationStep
import app.settings2.MyProfileSettingsFragment
import app.signup3.SignUpFragment
import app.ui.dialog.ConfirmDialog
import app.dialog.CopyCredentialsDialog
import app.flow.FragmentType
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.PlayStoreReferrer
import app.signin.SignInFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in, password recovery and the sign-in services, from the welcome screen as the app starts. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : UsesBackendStandIn() {

    /**
     * Set by start, and reassigned after the recreation in the credentials test. It is read by
     * shown, viewOf and the tests.
     */
    private lateinit var activity: AppActivity

    @Before
    fun noFrameworkCredentialService() {
        // Robolectric's framework credential service never answers; the manifest's provider (the
        // sign-in services' stand-in) is then the one androidx.credentials finds.
        ShadowServiceManager.setServiceAvailability("credential", false)
    }

    /** Starts the app as the launcher does; [cookie] is a stored session. */
    private fun start(cookie: String? = null) {
        // A null cookie launches signed out, which has to land on Welcome. Any cookie is expected
        // to land on Home.
        activity = AppLaunch.launch(cookie)
        val first = if (cookie == null) WelcomeFragment::class.java else HomeFragment::class.java
        assertTrue(waitFor { first.isInstance(shown()) })
    }

    /**
     * The fragment in the host container, or null before the first screen is added.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer)

    /** Runs the main looper until [done] holds (at most 30 s). */
    private fun waitFor(done: () -> Boolean): Boolean =
        AppLaunch.awaitValue(steps = 300, pauseMillis = 50) { true.takeIf { done() } } != null

    /** A tap a second after the last one (the buttons drop taps within a second). */
    private fun click(id: Int) = tap(shown()!!.requireView().findViewById<View>(id)!!)

    /**
     * Idling for that second also runs whatever the previous step posted to the main looper,
     * before the click.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * The text is set directly, with no focus or tap on the field.
     */
    private fun type(id: Int, text: String) = shown()!!.requireView().findViewById<EditText>(id)!!.setText(text)

    /**
     * The result of the wait is ignored. The assertEquals that follows reports the actual last
     * toast when the expected one never came.
     */
    private fun assertToast(text: String) {
        waitFor { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Signs [email] up on the stand-in; answers its session cookie. */
    private fun signUp(email: String): String = AppLaunch.signUp(email)

    /**
     * Walks depth-first, with each fragment placed before the fragments of its child manager, so
     * dialogs opened by nested screens are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Always starts signed out, on Welcome.
     */
    private fun openSignIn() {
        start()
        click(R.id.btnSignIn)
        assertTrue(waitFor { shown() is SignInFragment })
    }

    @Test
    fun theRightPasswordOpensHome() {
        signUp("bea@example.com")
        openSignIn()
        // The sign-in button has to stay disabled with only the email filled in, and become
        // enabled once a password is typed.
        val button = shown()!!.requireView().findViewById<View>(R.id.btnSignIn)!!
        type(R.id.etEmail, "bea@example.com")
        // Idling lets the form's validation run before the disabled state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isEnabled)
        type(R.id.etPassword, "secret1")
        assertTrue(waitFor { button.isEnabled })
        tap(button)
        assertTrue(waitFor { shown() is HomeFragment })
    }

    @Test
    fun aWrongPasswordShowsTheRefusal() {
        signUp("cal@example.com")
        openSignIn()
        type(R.id.etEmail, "cal@example.com")
        type(R.id.etPassword, "wrong1")
        click(R.id.btnSignIn)
        // A wrong password leaves the user on the sign-in screen, with the refusal shown as a
        // toast.
        assertToast("Incorrect email or password")
        assertTrue(shown() is SignInFragment)
    }

    @Test
    fun forgotPasswordSendsANewOneToAKnownEmail() {
        signUp("dan@example.com")
        openSignIn()
        click(R.id.btnForgotPassword)
        assertTrue(waitFor { shown() is PasswordRecoveryFragment })
        type(R.id.etEmail, "dan@example.com")
        click(R.id.btnSendNewPassword)
        // A known email gets the confirmation toast that names the address.
        assertToast("A new password was sent to dan@example.com")
    }

    @Test
    fun anUnknownEmailIsTheRecoveryScreensError() {
        openSignIn()
        click(R.id.btnForgotPassword)
        assertTrue(waitFor { shown() is PasswordRecoveryFragment })
        type(R.id.etEmail, "nobody@example.com")
        click(R.id.btnSendNewPassword)
        // For an unknown email the toast reads "Not Found", and the recovery screen stays.
        assertToast("Not Found")
        assertTrue(shown() is PasswordRecoveryFragment)
    }

    @Test
    fun googleSignInWithNoAccountOnTheDeviceEndsInTheAppsMessage() {
        start()
        click(R.id.btnGoogle)
        // With no Google account on the device, the sign-in fails and the app shows its generic
        // error string.
        assertToast(activity.getString(R.string.error_unknown))
    }

    @Test
    fun facebookSignInThatTheUserCancelsStaysOnTheWelcomeScreen() {
        start()
        val welcome = shown()!!
        click(R.id.btnFacebook)
        // The sign-out, then the Facebook login, which the user cancels: nothing else follows.
        val until = System.currentTimeMillis() + 5000
        waitFor { System.currentTimeMillis() > until }
        assertSame(welcome, shown())
        // After the cancel, the loading overlay is hidden, the button is usable again and no toast
        // was ever shown.
        assertEquals(View.GONE, welcome.requireView().findViewById<View>(R.id.loadingOverlay)!!.visibility)
        assertTrue(welcome.requireView().findViewById<View>(R.id.btnFacebook)!!.isEnabled)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signingUpWithATakenEmailReturnsToTheEmailStepAndSaysWhy() {
        signUp("eve@example.com")
        start()
        click(R.id.btnSignUp)
        assertTrue(waitFor { shown() is SignUpFragment })
        val signUp = shown() as SignUpFragment
        // Each sign-up step adds its own field, and step waits until a view with that id exists in
        // the sign-up fragment.
        fun step(field: Int) = assertTrue(waitFor { signUp.requireView().findViewById<View>(field) != null })
        step(R.id.radioSignUpWoman)
        click(R.id.radioSignUpWoman)
        // Two Next taps are made before the email field is awaited.
        click(R.id.btnNext)
        click(R.id.btnNext)
        step(R.id.etEmail)
        type(R.id.etEmail, "eve@example.com")
        click(R.id.btnNext)
        step(R.id.etPassword)
        type(R.id.etPassword, "secret2")
        click(R.id.btnNext)
        // The taken email makes the flow toast the reason and move its current step back to Email.
        assertToast(activity.getString(R.string.sign_up_email_taken))
        assertEquals(RegistrationStep.Email, signUp.viewModel.currentStep.value)
    }

    /** The view [id] of the first screen or dialog of [type]; null until it is there. */
    private fun viewOf(type: Class<out Fragment>, id: Int): View? =
        fragments(activity.supportFragmentManager).filter { type.isInstance(it) }
            .firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.findViewById(id) ?: it.view?.findViewById<View>(id) }

    /** Waits for the view, then taps it. */
    private fun tapWhenShown(type: Class<out Fragment>, id: Int) {
        // The view is looked up again after the wait, because the waiting lambda's result is not
        // kept.
        assertTrue(waitFor { viewOf(type, id) != null })
        tap(viewOf(type, id)!!)
    }

    @Test
    fun loggingOutClearsTheSignInAndReachesTheWelcomeScreen() {
        // Starting with the new account's cookie opens Home signed in.
        start(signUp("fay@example.com"))
        tap(activity.findViewById(R.id.tabProfile)!!)
        // Two distinct MyProfileFragment types from different packages are used: one holds the
        // settings button and the other holds logout.
        tapWhenShown(my.profile.screen.MyProfileFragment::class.java, R.id.btnSettings)
        tapWhenShown(MyProfileSettingsFragment::class.java, R.id.btnAccount)
        tapWhenShown(myprofile.MyProfileFragment::class.java, R.id.btnLogout)
        // Logging out asks for confirmation in a ConfirmDialog, and its positive button finishes
        // the logout.
        tapWhenShown(ConfirmDialog::class.java, R.id.positiveButton)
        assertTrue(waitFor { shown() is WelcomeFragment })
    }

    @Test
    fun theCredentialsShownAtLogOutStillLogOutOnceTheScreenIsRecreated() {
        // The credentials that an automatic sign-up keeps, shown before logging out.
        val cookie = signUp("gus@example.com")
        // The email and password stored in the default preferences are what the logout then shows
        // in CopyCredentialsDialog.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
            .putString("email", "gus@example.com").putString("password", "secret").commit()
        start(cookie)
        tap(activity.findViewById(R.id.tabProfile)!!)
        tapWhenShown(my.profile.screen.MyProfileFragment::class.java, R.id.btnSettings)
        tapWhenShown(MyProfileSettingsFragment::class.java, R.id.btnAccount)
        tapWhenShown(myprofile.MyProfileFragment::class.java, R.id.btnLogout)
        // Waiting for the dialog's positive button proves the dialog is shown before the
        // recreation.
        assertTrue(waitFor { viewOf(CopyCredentialsDialog::class.java, R.id.btnPositive) != null })
        // As on a rotation: the activity, the profile screen and the dialog are made anew.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        // Robolectric keeps the activity's controller in a private ShadowActivity field. Reading
        // that field by reflection allows recreate(), and the returned activity replaces the field
        // so later lookups use the new instance.
        activity = (controller.get(shadowOf(activity)) as ActivityController<*>).recreate().get() as AppActivity
        // The recreated dialog's button still has to lead through the logout to Welcome.
        tapWhenShown(CopyCredentialsDialog::class.java, R.id.btnPositive)
        assertTrue(waitFor { shown() is WelcomeFragment })
    }

    /**
     * Installed from Play with [referrer], the app starts; once the install tracker has its answer,
     * Welcome's Sign up opens the sign-up screen: the kind of sign-up it opens.
     */
    private fun signUpAfterTheTrackersAnswer(referrer: String): FragmentType {
        // The referrer is installed before start, so it is in place when the app launches.
        PlayStoreReferrer.install(org.robolectric.RuntimeEnvironment.getApplication(), referrer)
        start()
        // The install's own answer (a class's earlier tests leave theirs in the tracker's globals).
        val tracker = activity.getSharedPreferences("tracker", Context.MODE_PRIVATE)
        // Keeps waiting while the stored guid or the tracker's campaign is missing, and ends only
        // when both exist and are equal.
        assertTrue(waitFor { tracker.getString("installGuid", null)?.let { (activity.application as App).tracker.get().campaign?.installGuid == it } == true })
        click(R.id.btnSignUp)
        assertTrue(waitFor { shown() is SignUpFragment })
        // The sign-up view model's type is the kind of sign-up the referrer led to.
        return (shown() as SignUpFragment).viewModel.type
    }

    @Test
    fun signUpOnAnOrganicInstallOpensTheEmailForm() {
        // An organic referrer leads to the General sign-up form.
        assertEquals(FragmentType.General, signUpAfterTheTrackersAnswer("utm_source=google-play&utm_medium=organic"))
    }

    @Test
    fun signUpOnACampaignInstallSignsUpAutomatically() {
        // A referrer carrying campaign and source ids leads to the Auto sign-up.
        assertEquals(FragmentType.Auto, signUpAfterTheTrackersAnswer("utm_source=ads&utm_medium=cpc&campaign_id=5&source_id=2"))
    }
}
