package myprofile

import kotlinx.coroutines.CoroutineScope
import app.usecase.NoParams
import util.AppUtils

class LogoutFlow(private val viewModel: MyProfileViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The logout result is checked first. The interstitial tagged account_exit is shown before the
     * start screen opens.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val logoutResult = viewModel.logoutUseCase.execute(NoParams)
        AppUtils.checkResult(logoutResult)

        viewModel.adsInterstitialManager.showInterstitial("account_exit")

        AppUtils.openRootScreen(
            viewModel.router,
            viewModel.myProfileScreensProvider.startScreen()
        )
    }
}
