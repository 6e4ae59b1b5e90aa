package app.data.flow

import app.usecase.NoParams
import app.core2.Dispatcher as ReferenceManager
import profile.attributes.Sexuality
import app.usecase.SuspendUseCase

class ReferenceSyncUseCase(val referenceManager: ReferenceManager) : SuspendUseCase<NoParams, List<Sexuality>>() {
    /**
     * The sexualities from the server; any exception reaches the caller unchanged.
     */
    override suspend fun execute(params: NoParams): List<Sexuality> {
        return referenceManager.fetchSexualities()

    }

}
