package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvents
import app.myprofile.photos.MyProfileEditFragment
import app.profile.helpcenter.HelpCenterFragment
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment
import app.navigation.FragmentCreator
import app.profile.preview.DaggerProfilePreviewComponent
import app.profile.preview.ProfilePreviewFragment
import com.evrevel.love.dating.meet.friends.my.profile.R
import router.parcel.NavigationRequest
import router.parcel.navigateTo

/**
 * A toolbar's menu clicks, by kind. Kind 16 is the profile editing screen's menu: the preview item
 * opens the loaded profile as others see it (nothing while it is not loaded); any other item
 * finishes editing, which is logged, and goes back to the start of the flow. Kind 17 is the help
 * center's menu: its one item opens the request to support.
 */
class MenuItemClickHandler(private val target: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        16 -> {
            val viewModel = (target as MyProfileEditFragment).viewModel
            if (item.itemId == R.id.actionPreview) {
                viewModel.profileState.value?.let { data ->
                    viewModel.router.navigateTo(NavigationRequest(creator = FragmentCreator {
                        ProfilePreviewFragment().apply { arguments = bundleOf(DaggerProfilePreviewComponent.ARG_DATA to data) }
                    }))
                }
            } else {
                viewModel.analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDITING_FINISHED, null)
                viewModel.openFlow(true)
            }
            true
        }
        17 -> {
            val viewModel = (target as HelpCenterFragment).viewModel
            viewModel.router.navigate(NavigationRequest(creator = FragmentCreator { SendRequestHelpCenterFragment() }), viewModel.tag)
            true
        }
        else -> false
    }
}
