/*
 * Returns a coroutine block that puts the unwrapped result of the relationship status use case
 * into relationshipStatus.
 */
package app.profile

import utils.unwrap
import app.usecase.NoParams
import kotlinx.coroutines.CoroutineScope

internal fun StepViewModel.loadThirdValue(): suspend CoroutineScope.() -> Unit = {
    relationshipStatus.value = getRelationshipStatusesUseCase(NoParams).unwrap()
}
