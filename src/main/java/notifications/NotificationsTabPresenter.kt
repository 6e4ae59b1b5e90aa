package notifications

import app.events.EventListener
import app.flow.DataFlow
import app.notifications3.NotificationsViewModel
import app.stats.PhotoFlowUseCase
import router.NotificationsTabRouter
import screens.NotificationsScreensProvider
import user.UserListType

internal class NotificationsTabPresenter(
        router: NotificationsTabRouter,
        analytics: EventListener,
        notificationsScreensProvider: NotificationsScreensProvider,
        private val getUsersUseCase: PhotoFlowUseCase
) : NotificationsViewModel(router, analytics, notificationsScreensProvider) {

    /**
     * Loads the list once when the presenter is created, with auto-refresh turned off.
     */
    init {
        refresh(needAutoRefresh = false)
    }

    /**
     * Only the mutual list type is requested.
     */
    override fun getUsers(): DataFlow =
            getUsersUseCase.getUsers(UserListType.Mutual)
                    .wrap()
}
