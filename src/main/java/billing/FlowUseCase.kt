package billing

import kotlinx.coroutines.flow.Flow

/**
 * A use case that answers with a flow: subclasses build it in createFlow, callers invoke it. Nothing
 * runs until the flow is collected.
 */
abstract class FlowUseCase<in P, R> {

    protected abstract fun createFlow(params: P): Flow<R>

    operator fun invoke(params: P): Flow<R> = createFlow(params)
}
