/*
 * Handles a click on one settings row by its index. Each branch logs its own analytics event
 * through the fragment's view model. It then either navigates with the view model's router to a
 * new fragment or opens a web page with the view model's context. Reading owner.viewModel creates
 * the view model on the first click if it does not exist yet, so the fragment must already be
 * attached.
 */
package app.settings2

import android.view.View
import app.analytics.AnalyticsEvents
import app.notifications5.TabIndicatorUtils
import app.navigation.FragmentCreator
import app.profile.helpcenter.HelpCenterFragment
import app.talvivia.TalviViaFragment
import myprofile.MyProfileFragment
import router.parcel.NavigationRequest
import R.ViewUtils

internal class SettingsClickListener(
    private val fragment: MyProfileSettingsFragment,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val unit = Unit
        val owner = fragment
        val option = index
        when (option) {
            0 -> {
                val companion: TabIndicatorUtils = MyProfileSettingsFragment.Companion
                val viewModel = owner.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SETTINGS_HELP_CLICKED, null)
                // The creator lambda defers building HelpCenterFragment until the router calls it,
                // and the request is tagged with the view model's tag.
                val request = NavigationRequest(null, false, FragmentCreator { HelpCenterFragment() })
                viewModel.router.navigate(request, viewModel.tag)
                return unit
            }
            1 -> {
                val companion: TabIndicatorUtils = MyProfileSettingsFragment.Companion
                val viewModel = owner.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SETTINGS_SAFETY_CENTER_CLICKED, null)
                val request = NavigationRequest(null, false, FragmentCreator { TalviViaFragment() })
                viewModel.router.navigate(request, viewModel.tag)
                return unit
            }
            2 -> {
                val companion: TabIndicatorUtils = MyProfileSettingsFragment.Companion
                val viewModel = owner.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SETTINGS_PRIVACY_CLICKED, null)
                // Privacy and terms open external pages rather than navigating in the app, so no
                // NavigationRequest is built for them.
                ViewUtils.openUrl(viewModel.context, "https://app-site.example/#privacy")
                return unit
            }
            3 -> {
                val companion: TabIndicatorUtils = MyProfileSettingsFragment.Companion
                val viewModel = owner.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SETTINGS_TERMS_CLICKED, null)
                ViewUtils.openUrl(viewModel.context, "https://app-site.example/#terms")
                return unit
            }
            else -> {
                val companion: TabIndicatorUtils = MyProfileSettingsFragment.Companion
                val viewModel = owner.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SETTINGS_ACCOUNT_CLICKED, null)
                val request = NavigationRequest(null, false, FragmentCreator { MyProfileFragment() })
                viewModel.router.navigate(request, viewModel.tag)
                return unit
            }
        }
    }
}
