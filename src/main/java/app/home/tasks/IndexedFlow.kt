/*
 * Wraps a source flow and, on each collection, collects it through a collector chosen by
 * caseIndex. Indices 0 and 1 pass themselves to MappingCollector, and 2 through 11 pass the index
 * plus one. Index 12 uses a StatefulCollector with 8 and a fresh reference, 13 through 28 pass the
 * index unchanged, and any other value, negatives included, passes 29. Nothing is kept between
 * collections, because each collect call builds its own collector.
 */
package app.home.tasks

import flows.StatefulCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class IndexedFlow(
    private val source: Flow<Any?>,
    private val caseIndex: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(caseIndex) {
            0 -> source.collect(MappingCollector(collector, 0))
            1 -> source.collect(MappingCollector(collector, 1))
            // From here through index 11 the number passed is one above caseIndex. For example,
            // caseIndex 5 gives 6.
            2 -> source.collect(MappingCollector(collector, 3))
            3 -> source.collect(MappingCollector(collector, 4))
            4 -> source.collect(MappingCollector(collector, 5))
            5 -> source.collect(MappingCollector(collector, 6))
            6 -> source.collect(MappingCollector(collector, 7))
            7 -> source.collect(MappingCollector(collector, 8))
            8 -> source.collect(MappingCollector(collector, 9))
            9 -> source.collect(MappingCollector(collector, 10))
            10 -> source.collect(MappingCollector(collector, 11))
            11 -> source.collect(MappingCollector(collector, 12))
            12 -> {
                // A new reference is made on every collection, so concurrent or repeated
                // collections never share this state.
                val subtask = Ref.ObjectRef<Any?>()
                source.collect(StatefulCollector(8, collector, subtask))
            }
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 ->
                source.collect(MappingCollector(collector, caseIndex))
            else ->
                source.collect(MappingCollector(collector, 29))
        }
    }
}
