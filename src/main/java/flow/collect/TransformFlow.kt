/*
 * A cold Flow whose collect picks a wrapping by kind. Kinds 0 to 3 pass each upstream value
 * through a FlowMapper of the same kind, 4 hands upstream errors to a handler, and 5 combines
 * three flows. Any other kind maps through FlowMapper kind 10. Nothing runs until collect is
 * called. If extra does not have the type its kind casts to, collect throws ClassCastException.
 */
package flow.collect

import app.chats.ChatStatsUseCase
import app.data.flow.ProfileImageSyncUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import okhttp3.HttpUrl

class TransformFlow(
    val kind: Int,
    val upstream: Any,
    val extra: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(FlowMapper(0, collector, extra as PhotoLoadUseCase))
            1 -> (upstream as Flow<Any?>).collect(FlowMapper(1, collector, extra as HttpUrl))
            2 -> (upstream as Flow<Any?>).collect(FlowMapper(2, collector, extra))
            3 -> (upstream as Flow<Any?>).collect(FlowMapper(3, collector, extra as ProfileImageSyncUseCase))
            4 -> {
                // Upstream failures are passed to the action instead of being rethrown.
                (upstream as Flow<Any?>)
                    .catch(extra as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    .collect(collector)
            }
            5 -> {
                // The three upstream flows are combined through the given transform.
                val flows = upstream as Array<Flow<Any?>>
                // The array needs at least three flows, and any after the third are ignored.
                // combine emits nothing until each flow has emitted once, then emits on every new
                // value.
                combine(flows[0], flows[1], flows[2], extra as suspend (Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
            else -> (upstream as Flow<Any?>).collect(FlowMapper(10, collector, extra as ChatStatsUseCase))
        }
    }
}
