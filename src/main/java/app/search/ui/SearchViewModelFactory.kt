/*
 * Builds only the search screen's view model. It gets a new users use case over a search service
 * made by the component's Retrofit, a filter use case over the stats store and profile manager,
 * and the component's router, events and ads manager.
 */
package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.photo2.PhotoUrlBuilder
import app.search.UserSearchRepository
import app.search.UserSearchService
import di.AppComponentImpl
import screens.SearchScreensProvider
import usecase.GetFilterUseCase
import usecase.GetUsersUseCase

/** Makes the search screen's view model from the app's component. */
class SearchViewModelFactory(private val component: AppComponentImpl) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class throws IllegalArgumentException naming it.
        require(modelClass == SearchViewModel::class.java) { "Unknown view model: " + modelClass.name }
        // The cast to T holds because the check above leaves SearchViewModel as the only class.
        return SearchViewModel(
            component.router(),
            component.eventListener(),
            GetUsersUseCase(
                UserSearchRepository(component.retrofit().create(UserSearchService::class.java)),
                PhotoUrlBuilder(AppConfig()),
            ),
            GetFilterUseCase(component.statsStore(), component.myProfileManager()),
            SearchScreensProvider(),
            component.adsInterstitialManager(),
        ) as T
    }
}
