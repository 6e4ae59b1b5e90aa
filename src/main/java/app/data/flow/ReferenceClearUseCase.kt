package app.data.flow

import input.NoParams
import references.ReferenceManager
import usecases.SuspendUseCase

class ReferenceClearUseCase(val referenceManager: ReferenceManager) : SuspendUseCase<NoParams, Unit>() {
    /**
     * Delegates to clear; any exception reaches the caller unchanged.
     */
    override suspend fun execute(params: NoParams) {
        referenceManager.clear()

    }

}
