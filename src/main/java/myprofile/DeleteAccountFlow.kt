package myprofile

import kotlinx.coroutines.CoroutineScope
import app.usecase.NoParams
import util.AppUtils

/**
 * Steps run in order: delete, then logout, then open the start screen. Each result goes through
 * checkResult before the next step.
 */
class DeleteAccountFlow(private val viewModel: MyProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleteResult = viewModel.deleteAccountUseCase.execute(NoParams)
        AppUtils.checkResult(deleteResult)
        val logoutResult = viewModel.logoutUseCase.execute(NoParams)
        AppUtils.checkResult(logoutResult)
        AppUtils.openRootScreen(
            viewModel.router,
            viewModel.myProfileScreensProvider.startScreen()
        )
    }
}
