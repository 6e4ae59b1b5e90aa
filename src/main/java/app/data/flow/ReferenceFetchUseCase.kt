package app.data.flow

import input.NoParams
import references.ReferenceManager
import usecases.SuspendUseCase

class ReferenceFetchUseCase(val referenceManager: ReferenceManager) :
    SuspendUseCase<NoParams, AllReferencesResponse>() {
    /**
     * Returns the manager's result directly; errors are not caught here.
     */
    override suspend fun execute(params: NoParams): AllReferencesResponse {
        return referenceManager.fetch()
    }
}
