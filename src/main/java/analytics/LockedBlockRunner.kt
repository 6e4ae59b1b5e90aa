/*
 * Runs the wrapped suspend block while holding the lock taken from the manager's scope property;
 * any exception is logged and swallowed, and the lock is released in finally.
 */
package analytics

import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope

class LockedBlockRunner(private val manager: ProfileSettingsViewModel, val block: suspend () -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = manager.scope
        mutex.lock(null)
        try {
            block()
        } catch (e: Exception) {
            ErrorLogger.e(e)
        } finally {
            mutex.unlock(null)
        }
    }
}
