package app.data.flow

import app.usecase.NoParams
import references.ReferenceManager
import app.usecase.SuspendUseCase

class ReferenceClearUseCase(val referenceManager: ReferenceManager) : SuspendUseCase<NoParams, Unit>() {
    /**
     * Delegates to clear; any exception reaches the caller unchanged.
     */
    override suspend fun execute(params: NoParams) {
        referenceManager.clear()

    }

}
