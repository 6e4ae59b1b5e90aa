package app.profile

import utils.unwrap
import app.safety.LoadMode
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

// Stores the edited profile and moves on to the next step, staying on the last one.
internal fun StepViewModel.saveProfile(): suspend CoroutineScope.() -> Unit = {
    val profile = savedProfile.value
    setProfileUseCase(profile).unwrap()
    profileState.value = profile
    val current = stepState.value
    val steps = LoadMode.entries.toTypedArray()
    stepState.value = steps[min(steps.size - 1, current.ordinal + 1)]
}
