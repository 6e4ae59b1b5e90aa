/*
 * Looks up shared dependencies on the app component at each create call and hands them to the view
 * model whose class was asked. The tab's own model reads and resets counters over the stats store.
 * The four list models each take the router, analytics, a new screens provider and their own users
 * use case, in that order.
 */
package app.notifications3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.notifications.UserListApi
import app.notifications.UserListRepository
import app.photo2.PhotoUrlBuilder
import app.stats.CountsUpdater
import app.stats.PhotoFlowUseCase
import app.stats.StatsFlowSource
import di.AppComponentImpl
import screens.NotificationsScreensProvider

/**
 * Makes the notifications tab's view models from the app's component: the tab's own (counters
 * and their reset) and each list's, which loads its users through PhotoFlowUseCase.
 */
class NotificationsViewModelFactory(private val component: AppComponentImpl) : ViewModelProvider.Factory {

    /**
     * Each call builds a new use case and a new Retrofit service for UserListApi, so no two list
     * view models share one.
     */
    private fun usersUseCase() = PhotoFlowUseCase(
        PhotoUrlBuilder(AppConfig()),
        component.statsStore(),
        UserListRepository(component.retrofit().create(UserListApi::class.java)),
    )

    /**
     * The cast is unchecked, but each branch builds an instance of the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val router = component.router()
        val analytics = component.eventListener()
        val screens = NotificationsScreensProvider()
        // Classes are compared by equality, so a subclass or any other class reaches the else
        // branch and throws.
        return when (modelClass) {
            app.notifications2.NotificationsViewModel::class.java -> app.notifications2.NotificationsViewModel(
                router,
                StatsFlowSource(component.statsStore()),
                analytics,
                CountsUpdater(component.statsStore()),
            )
            app.notifications4.NotificationsViewModel::class.java ->
                app.notifications4.NotificationsViewModel(router, analytics, screens, usersUseCase())
            app.notifications5.NotificationsViewModel::class.java ->
                app.notifications5.NotificationsViewModel(router, analytics, screens, usersUseCase())
            app.notifications6.NotificationsTabViewModel::class.java ->
                app.notifications6.NotificationsTabViewModel(router, analytics, screens, usersUseCase())
            notifications.NotificationsTabPresenter::class.java ->
                notifications.NotificationsTabPresenter(router, analytics, screens, usersUseCase())
            else -> throw IllegalArgumentException("Unknown view model: " + modelClass.name)
        } as T
    }
}
