package R

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects [flow] while the owner is started and feeds [callback] every
 * emission; the collection is cancelled when the owner stops.
 */
class LifecycleFlowCollector<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val callback: suspend (T) -> Unit,
) : DefaultLifecycleObserver {

    private var job: Job? = null

    init {
        // Registering on an owner that is already started replays onCreate and onStart, so
        // collection begins immediately.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Every start launches a new collection. A cold flow restarts from scratch after each
        // stop-start cycle.
        job = flow.onEach(callback).launchIn(owner.lifecycleScope)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Clearing the job makes a second stop a no-op. Destroying the owner's scope would also
        // cancel the job.
        job?.cancel(null)
        job = null
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}

/**
 * For collectors written as Java suspend lambdas: a Function2 of the value and the continuation,
 * which is what a suspend (T) -> Unit is at run time. (A function rather than a constructor: on
 * the JVM both take a Function2.)
 */
@Suppress("UNCHECKED_CAST")
fun <T> LifecycleFlowCollector(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    callback: Function2<T, Continuation<Unit>, Any?>,
): LifecycleFlowCollector<T> = LifecycleFlowCollector(lifecycleOwner, flow, callback as suspend (T) -> Unit)
