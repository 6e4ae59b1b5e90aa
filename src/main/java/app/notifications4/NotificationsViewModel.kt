package app.notifications4

import analytics.Analytics
import flow.DataFlow
import app.chats.room.ChatFlowWrapper
import navigation.NotificationsScreensProvider
import notifications.BaseNotificationsViewModel
import router.parcel.Router
import app.stats.PhotoFlowUseCase
import users.UserType

class NotificationsViewModel(
    router: Router,
    analytics: Analytics,
    notificationsScreensProvider: NotificationsScreensProvider,
    val getUsersUseCase: PhotoFlowUseCase
) : BaseNotificationsViewModel(router, analytics, notificationsScreensProvider) {

    init {
        // Starts loading as soon as the view model is constructed, without a progress indicator.
        refresh(showProgress = false)
    }

    override fun usersFlow(): DataFlow {
        // Builds a new wrapper on each call, over liked users only.
        return ChatFlowWrapper(getUsersUseCase.getUsers(UserType.Liked), 12)
    }
}
