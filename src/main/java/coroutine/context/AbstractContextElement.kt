/*
 * Base for coroutine context elements whose key is set at construction.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

internal abstract class AbstractContextElement(override val key: Key<*>) : Element
