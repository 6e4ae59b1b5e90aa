package app.data.flow

import app.usecase.NoParams
import app.core2.Dispatcher as ReferenceManager
import profile.attributes.RelationshipStatus
import app.usecase.SuspendUseCase

class ReferenceClearUseCase(val referenceManager: ReferenceManager) : SuspendUseCase<NoParams, List<RelationshipStatus>>() {
    /**
     * The relationship statuses from the server; any exception reaches the caller unchanged.
     */
    override suspend fun execute(params: NoParams): List<RelationshipStatus> {
        return referenceManager.fetchRelationshipStatuses()

    }

}
