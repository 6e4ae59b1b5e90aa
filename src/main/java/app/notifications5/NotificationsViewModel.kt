package app.notifications5

import app.events.EventListener
import app.screens.NotificationsScreensProvider
import app.stats.PhotoFlowUseCase
import flow.DataFlow
import flow.collect.TransformFlow
import router.parcel.Router
import user.UserFilter

/**
 * ViewModel вкладки уведомлений: пользователи с фильтром [UserFilter.LikedMe].
 */
class NotificationsViewModel(
    router: Router,
    analytics: EventListener,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : app.notifications3.NotificationsViewModel(router, analytics, notificationsScreensProvider){

    override fun getUsers(): DataFlow<*> {
        return TransformFlow(getUsersUseCase.getUsers(UserFilter.LikedMe), 13)
    }

    /**
     * Runs after getUsersUseCase is assigned and starts loading as soon as the ViewModel is
     * constructed.
     */
    init {
        refresh(false)
    }
}
