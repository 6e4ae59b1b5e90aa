/*
 * Checks ExceptionHandler as a coroutine context element. A failure thrown in a launched job goes
 * to the callback and, when the state is a MutableStateFlow, becomes that flow's value.
 * SupervisorJob keeps one child's failure from cancelling the scope, so later launches still run.
 * Unconfined runs each block at once, so join returns after the handler has acted.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExceptionHandlerTest {

    @Test
    fun failureReachesCallbackAndErrorState() = runBlocking {
        val state = MutableStateFlow<Throwable?>(null)
        val seen = mutableListOf<Throwable>()
        val failure = IllegalStateException("offline")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

        scope.launch(ExceptionHandler({ t: Throwable -> seen.add(t) }, state)) { throw failure }.join()

        assertEquals(listOf(failure), seen)
        assertSame(failure, state.value)
    }

    @Test
    fun stateThatCannotHoldTheErrorIsLeftAlone() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val seen = mutableListOf<Throwable>()
        // A flow that is not a MutableStateFlow, and no callback: neither is touched, nothing throws.
        scope.launch(ExceptionHandler(null, kotlinx.coroutines.flow.emptyFlow<Any>())) { error("x") }.join()
        scope.launch(ExceptionHandler({ t: Throwable -> seen.add(t) }, null)) { error("y") }.join()
        // Only the second launch has a callback, so exactly one error, from error("y"), is
        // expected.
        assertEquals(1, seen.size)
    }
}
