/*
 * Tests the credit-buying flows on a phone-sized screen: the offers list, the best-options screen,
 * a withdrawn pack, the chat's quick offer, the purchase-error dialog from the special offer and
 * the credits-added dialog. Most tests start through openAddCredits, which signs up, launches,
 * applies remote settings and then taps Add credits on the profile tab. remote overrides one
 * Remote Config key by setting every current value back as a default with that key changed, so it
 * must run after the app has put its defaults in. Store failures are produced by withdrawing a
 * product id on the app's billing client before the purchase click.
 */
package com.evrevel.love.dating.meet.friends.presentation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.addcredits.bestoptions.BestOptionsFragment
import app.config.PackageType
import app.config.RewardCredits
import app.purchase.error.ErrorPurchaseFragment
import app.specialoffer.SpecialOfferFragment
import chat.ui.QuickOfferRequest
import com.android.billingclient.api.StoreStandIn
import com.evrevel.love.dating.meet.friends.App
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitValue
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitView
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.find
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import addcredits2.AddCreditsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying credits from a signed-in start: the offers' screens, their dialogs and the credits-added dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreditsTest : UsesBackendStandIn() {

    /** Sets the remote setting [key], as the remote config would give it, once the app has set its defaults. */
    private fun remote(activity: AppActivity, key: String, value: String) {
        (activity.application as App).component.configManager()
        // The configManager() call just before is made only for its effect, and its result is
        // dropped. The key check below is what shows the app's defaults are in.
        val config = FirebaseRemoteConfig.getInstance()
        // Waits until the defaults contain key, so the copy below includes all of the app's
        // values.
        awaitValue { true.takeIf { config.all.containsKey(key) } }
        // Sets every current value as a string, plus the override. Since setDefaultsAsync replaces
        // the defaults as a whole, the other keys have to be carried over.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + (key to value))
        // Waits for the async set to take effect, confirmed by reading the value back.
        awaitValue { true.takeIf { config.getString(key) == value } }
    }

    /** Starts signed in as [email] and taps Add credits on the profile tab; gives the activity. */
    private fun openAddCredits(email: String, vararg settings: Pair<String, String>): AppActivity {
        val activity = AppLaunch.launchAnew(AppLaunch.signUp(email))
        // Settings are applied after launch but before Add credits is tapped, so the screen opened
        // next sees them.
        settings.forEach { remote(activity, it.first, it.second) }
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        // Reselects the profile tab on each poll while another tab is selected, until the Add
        // credits button is in the hierarchy.
        activity.await {
            if (nav.selectedItemId != R.id.tabProfile) nav.selectedItemId = R.id.tabProfile
            activity.findViewById<View>(R.id.btnAddCredits) != null
        }
        activity.findViewById<View>(R.id.btnAddCredits)!!.performClick()
        return activity
    }

    private fun TextView.string() = text.toString()

    @Test
    fun theOffersRowsShowTheirCreditsAndThePopularOneItsBadge() {
        val activity = openAddCredits("rows@example.com")
        // Waits until the offers list has exactly three children.
        val offers = activity.awaitView(R.id.offers) { (it as RecyclerView).childCount == 3 } as RecyclerView
        val rows = (0 until 3).map { offers.getChildAt(it) }
        // The app's pack set: 100, 1000 (popular) and the discounted 1000.
        assertEquals(listOf("100", "1000", "1000"), rows.map { it.findViewById<TextView>(R.id.tvPackTitle)!!.string() })
        // Only the middle row shows the popular badge.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.tvPopular)!!.visibility })
    }

    @Test
    fun theBestOptionsScreenShowsTheThreePacksOfTheDefaults() {
        // With coins_buy_screen set to 1, the best-options screen opens, as the await below
        // checks.
        val activity = openAddCredits("best@example.com", "coins_buy_screen" to "1")
        activity.await { it is BestOptionsFragment }
        // Waits until the starter pack is shown and its credits text has been bound.
        val starter = activity.awaitView(R.id.vgStarterPack) { it.isShown && it.findViewById<TextView>(R.id.tvPackCredits)!!.text.isNotEmpty() }
        val credits = listOf(starter, activity.findViewById<View>(R.id.vgPopular)!!, activity.findViewById<View>(R.id.vgMostBeneficial)!!)
            .map { it.findViewById<TextView>(R.id.tvPackCredits)!!.string() }
        assertEquals(listOf("100", "1000", "1000"), credits)
        // The error view stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vgError)!!.visibility)
    }

    @Test
    fun aPackTheStoreNoLongerSellsHidesTheProgressAgain() {
        val activity = openAddCredits("withdrawn@example.com")
        val offers = activity.awaitView(R.id.offers) { (it as RecyclerView).childCount == 3 } as RecyclerView
        ((activity.application as App).component.purchaseManager().billingClient as StoreStandIn).withdraw("credits_100")
        // The first row is the 100 pack, whose product id was just withdrawn.
        offers.getChildAt(0).performClick()
        // The overlay must show at once, before any looper work runs.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressOverlay)!!.visibility)
        // After the two seconds' wait the store finds no such product.
        assertEquals(View.GONE, activity.awaitView(R.id.progressOverlay) { it.visibility == View.GONE }.visibility)
    }

    @Test
    fun theQuickAddCreditsDialogClosesAfterAdd() {
        val me = AppLaunch.signUp("quick@example.com")
        // Another user's message gives "me" a chat to open.
        AppLaunch.call(AppLaunch.signUp("from.quick@example.com"), "Data.svc/messages/new?interlocutorId=${AppLaunch.userId(me)}&text=hi")
        val chat = AppLaunch.launchAnew(me).openFirstChat()
        // No file of the app emits the chat's quick offer yet: it is emitted here, as the chat would.
        chat.viewModel.quickOfferEvents.tryEmit(QuickOfferRequest(PackageType.Package100, "photo"))
        // Finds the quick offer dialog by tag among the chat's child fragments, waiting until its
        // view exists.
        val dialog = awaitValue { chat.childFragmentManager.findFragmentByTag("quick_offer_package")?.takeIf { it.view != null } }!!
        dialog.requireView().findViewById<View>(R.id.btnAdd)!!.performClick()
        // The dialog must be removed after Add.
        assertNotNull(awaitValue { true.takeIf { chat.childFragmentManager.findFragmentByTag("quick_offer_package") == null } })
    }

    @Test
    fun thePurchaseErrorDialogClosesOnOk() {
        // special_offer set to true is the setting under which leaving the offers opens the
        // special offer.
        val activity = openAddCredits("pending@example.com", "special_offer" to "true")
        activity.await { it is AddCreditsFragment }
        // Leaving the offers opens the special offer.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.await { it is SpecialOfferFragment }
        // Waits until the special offer's label has text before the store is changed.
        activity.awaitView(R.id.tvOtherLabel) { (it as TextView).text.isNotEmpty() }
        // The store stops selling the discounted pack: buying it fails, and the dialog shows.
        ((activity.application as App).component.purchaseManager().billingClient as StoreStandIn).withdraw("credits_1000_discount")
        // This click starts the purchase of the pack withdrawn just above.
        activity.findViewById<View>(R.id.btProfileLike)!!.performClick()
        val dialog = awaitValue { activity.find<ErrorPurchaseFragment>() }!!
        dialog.requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        // The error dialog must be gone after its action button is clicked.
        assertNotNull(awaitValue { true.takeIf { activity.find<ErrorPurchaseFragment>() == null } })
    }

    @Test
    fun theCreditsAddedDialogClosesOnOk() {
        val activity = AppLaunch.launchAnew(AppLaunch.signUp("reward@example.com"))
        // A rewarded ad paid out (the ad SDK's reward callback; no ad loads here).
        activity.onAddReward(RewardCredits(15))
        // Waits for the dialog by the tag it is added under; as? gives null for anything that is
        // not a DialogFragment.
        val dialog = awaitValue { activity.supportFragmentManager.findFragmentByTag("AddedCreditsDialogFragment") as? DialogFragment }!!
        // A reward of 15 shows as "+15 credits".
        assertEquals("+15 credits", dialog.requireView().findViewById<TextView>(R.id.tvCreditsAdded)!!.string())
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        // The tag must no longer resolve once OK is clicked.
        assertNotNull(awaitValue { true.takeIf { activity.supportFragmentManager.findFragmentByTag("AddedCreditsDialogFragment") == null } })
    }
}
