package app.notifications6

import app.chats.room.ChatFlowWrapper
import app.events.EventListener
import app.notifications3.NotificationsViewModel
import app.screens.NotificationsScreensProvider
import app.stats.PhotoFlowUseCase
import kotlinx.coroutines.flow.Flow
import router.parcel.Router
import user.UserType

class NotificationsTabViewModel(
    router: Router,
    analytics: EventListener,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : NotificationsViewModel(router, analytics, notificationsScreensProvider) {

    init {
        refresh(false)
    }

    override fun getUsers(): Flow<*> {
        val users = getUsersUseCase.execute(UserType.Visitors)
        return ChatFlowWrapper(users, 19)
    }

}
