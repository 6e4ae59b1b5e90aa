/*
 * Registers a select timeout clause: a timeout of zero or less selects it during registration, and
 * a positive one schedules a task that tries to select it later.
 */
package app.select

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.OnTimeout
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object SelectRegisterFunction : (OnTimeout, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(onTimeout: OnTimeout, selectInstance: SelectInstance<*>, ignoredParam: Any?) {
        val selectTimeoutMs = onTimeout.timeMillis
        if (selectTimeoutMs <= 0L) {
            selectInstance.selectInRegistrationPhase(Unit)
        } else {
            // Selects this clause once the timeout has elapsed
            val timeoutAction = Runnable { selectInstance.trySelect(onTimeout, Unit) }
            // The cast reaches context and throws ClassCastException for any other SelectInstance
            // type.
            selectInstance as SelectImplementation<*>
            val context = selectInstance.context
            // Disposing the handle when select completes drops the pending timeout if another
            // clause wins first.
            selectInstance.disposeOnCompletion(context.delay.invokeOnTimeout(selectTimeoutMs, timeoutAction, context))
        }
    }
}
