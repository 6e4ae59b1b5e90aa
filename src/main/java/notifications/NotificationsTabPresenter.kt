/*
 * Runs the notifications list logic for mutual-love users, turning the use case's flow into the
 * wrapped form that getUsers returns. A refresh starts as soon as the presenter is built, and
 * getUsersUseCase is a constructor property, so it is already set by then.
 */
package notifications

import app.events.EventListener
import kotlinx.coroutines.flow.Flow
import app.notifications3.NotificationsViewModel
import app.stats.PhotoFlowUseCase
import router.parcel.Router
import screens.NotificationsScreensProvider
import user.UserKind
import user.UserModel
import user.wrap

internal class NotificationsTabPresenter(
        router: Router,
        analytics: EventListener,
        notificationsScreensProvider: NotificationsScreensProvider,
        private val getUsersUseCase: PhotoFlowUseCase
) : NotificationsViewModel(router, analytics, notificationsScreensProvider) {

    init {
        refresh(false)
    }

    override fun getUsers(): Flow<List<UserModel>> =
            getUsersUseCase(UserKind.MUTUAL_LOVE)
                    .wrap()
}
