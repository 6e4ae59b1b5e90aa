package app.profile

import app.flow.launchScoped
import kotlinx.coroutines.CoroutineScope

// Saves the profile in its own job and finishes editing once that job is done.
internal fun StepViewModel.launchLoading(): suspend CoroutineScope.() -> Unit = {
    launchScoped(block = saveProfile()).join()
    finish(true)
}
