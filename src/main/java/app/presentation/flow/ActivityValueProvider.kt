/*
 * Returns an activity-owned object on each call, picked by key: 0 gives the view model factory,
 * and any other key gives the app flow's navigator holder.
 */
package app.presentation.flow

import app.navigation2.NavigatorHolder
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import router.parcel.RouterFlowTags

internal class ActivityValueProvider(
    private val activity: AppActivity,
    val key: Int
) : () -> Any {

    override fun invoke(): Any = when (key) {
        0 -> activity.viewModelFactory
        else -> activity.appRouter.getFlow(RouterFlowTags.appFlow).navigatorHolder
    }
}
