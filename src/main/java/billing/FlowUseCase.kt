package billing

import kotlinx.coroutines.flow.Flow

/**
 * A use case whose answer is a stream: subclasses build the flow in createFlow, callers invoke the
 * use case with its parameters and collect what it returns.
 */
abstract class FlowUseCase<in P, R> {

    protected abstract fun createFlow(params: P): Flow<R>

    operator fun invoke(params: P): Flow<R> = createFlow(params)

    /** The same flow as invoke, for callers that observe the use case. */
    fun observe(params: P): Flow<R> = createFlow(params)
}
