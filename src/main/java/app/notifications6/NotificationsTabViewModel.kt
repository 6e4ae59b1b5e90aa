/*
 * Notifications view model whose list is the users of kind VISITORS from the use case, wrapped
 * into the flow type the base class expects. It starts a non-forced refresh as soon as it is
 * created.
 */
package app.notifications6

import app.events.EventListener
import app.notifications3.NotificationsViewModel
import screens.NotificationsScreensProvider
import app.stats.PhotoFlowUseCase
import kotlinx.coroutines.flow.Flow
import router.parcel.Router
import user.UserKind
import user.UserModel
import user.wrap

class NotificationsTabViewModel(
    router: Router,
    analytics: EventListener,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : NotificationsViewModel(router, analytics, notificationsScreensProvider) {

    init {
        refresh(false)
    }

    override fun getUsers(): Flow<List<UserModel>> {
        val users = getUsersUseCase(UserKind.VISITORS)
        return users.wrap()
    }

}
