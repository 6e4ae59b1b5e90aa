package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

/** The flow operators that the Java lambdas call by these names. */
object Awaiter {

    /** Each value of [source] runs [body]; a new value cancels the body still running for the last. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combine(source: Flow<Any?>, body: Any): Flow<Any?> =
        source.transformLatest(body as suspend FlowCollector<Any?>.(Any?) -> Unit)

    /** Collects [flow] in [scope]. */
    @JvmStatic
    fun launch(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
