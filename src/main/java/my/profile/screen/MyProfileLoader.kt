package my.profile.screen

import androidx.lifecycle.viewModelScope
import app.usecase.NoParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts the profile screen's two collections in the view model's scope and returns right after
 * launching them: the profile, which ProfileEmitter publishes (a failure becomes the current
 * error and ends loading), and the number of recent activities, which TitleResourceEmitter turns
 * into the title resource.
 */
class MyProfileLoader(private val viewModel: MyProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profileEmitter = ProfileEmitter(viewModel)
        viewModel.getProfileUseCase(NoParams)
            .flowOn(Dispatchers.IO)
            .onEach { profileEmitter(it) }
            .catch { error ->
                viewModel.currentState.value = error
                viewModel.loadingState.value = false
            }
            .launchIn(viewModel.viewModelScope)
        val titleEmitter = TitleResourceEmitter(viewModel)
        viewModel.getUserActivitiesCountUseCase(NoParams)
            .flowOn(Dispatchers.IO)
            .onEach { activities -> titleEmitter((activities as List<*>).size) }
            .catch { }
            .launchIn(viewModel.viewModelScope)
    }
}
