package app.data.flow

import app.usecase.NoParams
import app.core2.Dispatcher as ReferenceManager
import profile.attributes.BodyType
import app.usecase.SuspendUseCase

class ReferenceFetchUseCase(val referenceManager: ReferenceManager) :
    SuspendUseCase<NoParams, List<BodyType>>() {
    /**
     * The body types from the server, as the manager maps them; errors are not caught here.
     */
    override suspend fun execute(params: NoParams): List<BodyType> {
        return referenceManager.fetchBodyTypes()
    }
}
