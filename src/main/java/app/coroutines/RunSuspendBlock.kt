package app.coroutines

import kotlinx.coroutines.coroutineScope

/**
 * Runs a suspend block in its own scope: the caller resumes once the block and every coroutine it
 * started are done, and a failure in any of them is rethrown here.
 */
suspend fun <T> runSuspendBlock(block: suspend () -> T): T = coroutineScope { block() }
