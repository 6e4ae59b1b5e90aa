/*
 * Logs the user out, shows an interstitial with the argument "account_exit", then makes the
 * profile start screen the new navigation root. A failed logout throws at getOrThrow, before the
 * ad or navigation.
 */
package myprofile

import kotlinx.coroutines.CoroutineScope
import app.usecase.NoParams
import either.getOrThrow

class LogoutFlow(private val viewModel: MyProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logoutResult = viewModel.logoutUseCase.invoke(NoParams)
        logoutResult.getOrThrow()

        viewModel.adsInterstitialManager.showInterstitial("account_exit")

        viewModel.router.newRootScreen(
            viewModel.myProfileScreensProvider.startScreen()
        )
    }
}
