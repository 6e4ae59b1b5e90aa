package app.data.flow

import app.usecase.NoParams
import references.ReferenceManager
import app.usecase.SuspendUseCase

class ReferenceSyncUseCase(val referenceManager: ReferenceManager) : SuspendUseCase<NoParams, Unit>() {
    /**
     * Delegates to sync; any exception reaches the caller unchanged.
     */
    override suspend fun execute(params: NoParams) {
        referenceManager.sync()

    }

}
