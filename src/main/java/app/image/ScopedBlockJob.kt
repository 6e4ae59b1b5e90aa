package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Wraps [block] so that [outerScope] is cancelled once [block] has completed.
 */
internal fun scopedBlock(
    block: suspend CoroutineScope.() -> Unit,
    outerScope: CoroutineScope
): suspend CoroutineScope.() -> Unit = {
    block(this)
    outerScope.cancel()
}
