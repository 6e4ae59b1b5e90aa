/*
 * Deletes the account, logs out, then makes the profile start screen the new navigation root. Each
 * result goes through getOrThrow before the next step runs, so a failed step throws and the later
 * steps are skipped.
 */
package myprofile

import kotlinx.coroutines.CoroutineScope
import app.usecase.NoParams
import either.getOrThrow

class DeleteAccountFlow(private val viewModel: MyProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleteResult = viewModel.deleteAccountUseCase.invoke(NoParams)
        deleteResult.getOrThrow()
        val logoutResult = viewModel.logoutUseCase.invoke(NoParams)
        logoutResult.getOrThrow()
        viewModel.router.newRootScreen(
            viewModel.myProfileScreensProvider.startScreen()
        )
    }
}
