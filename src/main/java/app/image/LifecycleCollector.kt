package app.image

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] once [lifecycleOwner] reaches [Lifecycle.State.STARTED],
 * then cancels the launched coroutine so the block is not repeated.
 */
fun CoroutineScope.lifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    // repeatOnLifecycle would rerun block on every return to STARTED; cancelling this coroutine
    // after the first completion stops that.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, scopedBlock(block, this))
}
