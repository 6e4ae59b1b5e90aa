/*
 * Flow transform step that turns one input into a flow of ints and emits all of it into the
 * collector. In mode 0 a concrete id passes through once, while -1 switches to following the
 * analytics stores. Any other mode emits the target store's values.
 */
package flows

import app.analytics.AnalyticsRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal class FlowMapLambda(private val mode: Int, private val analytics: AnalyticsRepository) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, input: Any?) {
        when (mode) {
            0 -> {
                // The input must be a Number.
                val id = (input as Number).toInt()
                // -1: save each value of the source store, then follow the target store
                val searchFlow = if (id == -1) {
                    (analytics.sourceStore as IntStore).observe()
                        .onEach(FlowEmitCountLambda(analytics))
                        .transformLatest(FlowMapLambda(1, analytics))
                } else {
                    // For example, an input of 5 yields a one-element flow that emits 5.
                    flowOf(id)
                }
                collector.emitAll(searchFlow)
            }
            else -> {
                // As the transformLatest step in mode 0, each new source value cancels the
                // previous observation of the target store.
                collector.emitAll((analytics.targetStore as IntStore).observe())
            }
        }
    }
}
