/*
 * Returns a coroutine block that stores the unwrapped result of the sexuality use case in
 * sexuality.
 */
package app.profile

import utils.unwrap
import app.usecase.NoParams
import kotlinx.coroutines.CoroutineScope

internal fun StepViewModel.loadSecondValue(): suspend CoroutineScope.() -> Unit = {
    sexuality.value = getSexualitiesUseCase(NoParams).unwrap()
}
