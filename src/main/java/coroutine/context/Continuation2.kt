/*
 * Receives a coroutine's resumption, taking its result untyped with its context.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

internal interface Continuation2<in T> {

    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
