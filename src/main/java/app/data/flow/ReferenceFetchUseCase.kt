package app.data.flow

import app.usecase.NoParams
import references.ReferenceManager
import app.usecase.SuspendUseCase

class ReferenceFetchUseCase(val referenceManager: ReferenceManager) :
    SuspendUseCase<NoParams, AllReferencesResponse>() {
    /**
     * Returns the manager's result directly; errors are not caught here.
     */
    override suspend fun execute(params: NoParams): AllReferencesResponse {
        return referenceManager.fetch()
    }
}
