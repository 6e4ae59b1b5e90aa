/*
 * Suspend block that updates the profile name, passes the result to the view model's result
 * handler, and then refreshes the profile.
 */
package app.myprofile.photos

import app.usecase.execute
import kotlinx.coroutines.CoroutineScope
import utils.handleResult

class NameSaver(val viewModel: MyProfilePhotosViewModel, val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.updateNameUseCase.execute(name)
        viewModel.handleResult(result)
        viewModel.refreshProfile(true)
    }
}
