/*
 * Supplies the notifications list from the photo-flow use case, filtered to liked users, and
 * starts a non-forced refresh as soon as it is constructed.
 */
package app.notifications5

import app.events.EventListener
import screens.NotificationsScreensProvider
import app.stats.PhotoFlowUseCase
import kotlinx.coroutines.flow.Flow
import router.parcel.Router
import user.UserKind
import user.UserModel
import user.wrap

/**
 * ViewModel вкладки уведомлений: пользователи с фильтром [UserKind.LIKED].
 */
class NotificationsViewModel(
    router: Router,
    analytics: EventListener,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : app.notifications3.NotificationsViewModel(router, analytics, notificationsScreensProvider){

    override fun getUsers(): Flow<List<UserModel>> {
        return getUsersUseCase(UserKind.LIKED).wrap()
    }

    /**
     * getUsersUseCase is already assigned here, because constructor properties are set before init
     * blocks run.
     */
    init {
        refresh(false)
    }
}
