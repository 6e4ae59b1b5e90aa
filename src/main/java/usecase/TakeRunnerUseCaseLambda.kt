package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Kind 4: [source], whose failure is handed to [onError] (the collector and the error) and ends it. */
class TakeRunnerUseCaseLambda(
    private val kind: Int,
    private val source: Flow<Any?>,
    private val onError: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        require(kind == 4) { "No flow of kind $kind" }
        @Suppress("UNCHECKED_CAST")
        source.catch { (onError as suspend (FlowCollector<Any?>, Throwable) -> Any?)(this, it) }.collect(collector)
    }
}
