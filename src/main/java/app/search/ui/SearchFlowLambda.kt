package app.search.ui

import app.filter3.Filter
import app.zenlevel.BrivoFenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * Bodies of a latest-value transform; kind picks the body and owner is what it was made for.
 * Kind 6 gives the swipe cards' pages for the filter it is handed.
 */
class SearchFlowLambda(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = when (kind) {
        6 -> collector.emitAll((owner as BrivoFenViewModel).pages(value as Filter?))
        else -> throw IllegalArgumentException("No lambda of kind $kind")
    }
}
