package app.lifecycle

import R.LifecycleFlowCollector
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects the flow while [owner] is started, handing each value to [callback] (FlowObserver's call form). */
fun <T> Flow<T>.observe(owner: LifecycleOwner, callback: suspend (T) -> Unit) =
    LifecycleFlowCollector(owner, this, callback)
