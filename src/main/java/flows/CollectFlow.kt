package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2 runs [action] on each value of [source] before passing the value on. */
class CollectFlow(
    private val source: Flow<Any?>,
    private val action: Any,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        require(kind == 2) { "No flow of kind $kind" }
        source.collect { value ->
            @Suppress("UNCHECKED_CAST")
            (action as suspend (Any?) -> Any?)(value)
            collector.emit(value)
        }
    }
}
