/*
 * Supplies the shared notifications view model with its user list, the PEOPLE_WHO_VISITED flow
 * from PhotoFlowUseCase passed through wrap(). It starts a refresh as soon as an instance is
 * built.
 */
package app.notifications4

import app.events.EventListener
import kotlinx.coroutines.flow.Flow
import screens.NotificationsScreensProvider
import app.notifications3.NotificationsViewModel as BaseNotificationsViewModel
import router.parcel.Router
import app.stats.PhotoFlowUseCase
import user.UserKind
import user.UserModel
import user.wrap

class NotificationsViewModel(
    router: Router,
    analytics: EventListener,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : BaseNotificationsViewModel(router, analytics, notificationsScreensProvider) {

    init {
        // Constructor properties are assigned before init blocks run, so getUsersUseCase is
        // already set when this refresh starts.
        refresh(false)
    }

    override fun getUsers(): Flow<List<UserModel>> {
        return getUsersUseCase(UserKind.PEOPLE_WHO_VISITED).wrap()
    }
}
