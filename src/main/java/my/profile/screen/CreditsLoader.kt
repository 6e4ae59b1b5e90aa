/*
 * Opens the credits purchase screen. It fetches a screen id from the view model's use case, logs
 * the page-open event, builds the screen through the screens provider and navigates there.
 */
package my.profile.screen

import either.getOrThrow
import router.parcel.navigateTo
import app.usecase.DispatcherHolder
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope

class CreditsLoader(
    private val viewModel: MyProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.getAddCreditsScreenIdUseCase
        val response = useCase(DispatcherHolder)
        // getOrThrow stops the method here on failure, so no event is logged and no navigation
        // follows.
        val screenId = (response.getOrThrow() as Number).toLong()
        viewModel.analytics.logEventWithParams(AnalyticsEvents.COINS_BUY_PAGE_OPENED, null)
        val screen = viewModel.myProfileScreensProvider.addCreditsScreen(screenId)
        viewModel.router.navigateTo(screen)
    }
}
