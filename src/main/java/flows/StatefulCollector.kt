package flows

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Forwards to [downstream] only values that differ from the one before (kind 8); [previous] holds
 * the last value passed on, one holder per collection.
 */
class StatefulCollector(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val previous: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {

    private var started = false

    override suspend fun emit(value: Any?) {
        if (started && previous.element == value) return
        started = true
        previous.element = value
        downstream.emit(value)
    }
}
