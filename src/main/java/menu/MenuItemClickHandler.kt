package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvents
import app.myprofile.photos.MyProfileEditFragment

/**
 * A toolbar's menu clicks, by kind. Kind 16 is the profile editing screen's menu: choosing an item
 * finishes editing, which is logged, and goes back to the start of the flow.
 */
class MenuItemClickHandler(private val target: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        16 -> {
            val viewModel = (target as MyProfileEditFragment).viewModel
            viewModel.analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDITING_FINISHED, null)
            viewModel.openFlow(true)
            true
        }
        else -> false
    }
}
