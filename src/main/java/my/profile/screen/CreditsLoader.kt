package my.profile.screen

import core.CoreUtils
import credits.AddCreditsScreens
import app.usecase.DispatcherHolder
import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import either.ApiResponse

class CreditsLoader(
    private val viewModel: MyProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.getAddCreditsScreenIdUseCase
        val response = useCase.getCoins(DispatcherHolder.IO)
        // The result is taken as a Number and widened to Long, and any other type throws
        // ClassCastException, so analytics and navigation run only once the id is obtained.
        val screenId = (CoreUtils.requireData(response as ApiResponse) as Number).toLong()
        viewModel.analytics.logEvent(AnalyticsEvents.COINS_BUY_PAGE_OPENED, null)
        val screen = AddCreditsScreens.create(2, null, screenId)
        CoreUtils.navigate(viewModel.router, screen)
    }
}
