package app.stats

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.User
import user.UserKind

/** The kind's user list, loaded again on each value of baseFlow (the kind's counter). */
class PhotoListFlow(
    private val baseFlow: Flow<Int>,
    private val kind: UserKind,
    private val useCase: PhotoFlowUseCase,
) : Flow<List<User>> {

    override suspend fun collect(collector: FlowCollector<List<User>>) {
        baseFlow.collect(PhotoListCollector(collector, kind, useCase))
    }
}
