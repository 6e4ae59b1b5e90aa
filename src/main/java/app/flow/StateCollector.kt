package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Wraps the block so that the given state flow is reset to null before it runs.
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> StateCollector(
    flow: Flow<*>?,
    block: suspend CoroutineScope.() -> T,
): suspend CoroutineScope.() -> T = {
    if (flow is MutableStateFlow<*>) {
        (flow as MutableStateFlow<Any?>).value = null
    }
    block()
}
