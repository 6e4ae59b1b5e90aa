/*
 * Returns a coroutine block that stores the unwrapped result of the body type use case, called
 * with NoParams, in bodyType.
 */
package app.profile

import utils.unwrap
import app.usecase.NoParams
import kotlinx.coroutines.CoroutineScope

internal fun StepViewModel.loadFirstValue(): suspend CoroutineScope.() -> Unit = {
    bodyType.value = getBodyTypesUseCase(NoParams).unwrap()
}
