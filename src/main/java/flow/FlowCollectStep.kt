package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A step between a flow and its collector: kind 2 (the only kind the callers use) runs [action]
 * on each upstream value and then passes the value on unchanged, as onEach does. The action's
 * parameter type is not checked here; a value of another type fails with ClassCastException.
 */
class FlowCollectStep(
    private val upstream: Flow<*>,
    private val action: suspend (Nothing) -> Unit,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        require(kind == 2) { "No collect step of kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val onEach = action as suspend (Any?) -> Unit
        upstream.collect { value ->
            onEach(value)
            collector.emit(value)
        }
    }
}
