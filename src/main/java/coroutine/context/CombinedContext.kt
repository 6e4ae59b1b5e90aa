/*
 * Holds a coroutine context of two or more elements as a left-leaning chain, where each node keeps
 * one element and everything added before it on its left. Lookups walk from the newest node
 * leftward, and folds visit the oldest element first. plus and minusKey build new chains and test
 * for emptiness by identity with EmptyContext.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    private fun contains(element: Element): Boolean = get(element.key) == element

    // Equal when both chains have the same length and every element of this one is found in the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        var size = 2
        var cur: CombinedContext = other
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }

        var actual = 2
        cur = this
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            actual++
        }

        if (actual != size) return false

        cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            // The innermost left is a lone element and is checked last.
            val l = cur.left
            (l as? CombinedContext)?.let {
                cur = it
            } ?: return other.contains(l as Element)
        }
    }

    /**
     * Summing makes the hash independent of element order, which matches equals, since equals also
     * ignores order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Folding left before applying the operation visits elements oldest first; for example, [A, B]
     * yields op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R) = operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold(this) { acc, element ->
            var newContext: CoroutineContext = element
            // Any existing element with the same key is dropped, so the incoming element replaces
            // it.
            val removed = acc.minusKey(element.key)
            if (removed !== EmptyContext) {
                // The continuation interceptor is kept outermost so that get finds it first; for
                // example, [A, I] plus B gives CombinedContext(I, CombinedContext(B, A)), which
                // folds as A, B, I.
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    newContext = CombinedContext(element, removed)
                } else {
                    val l = removed.minusKey(ContinuationInterceptor)
                    newContext = if (l === EmptyContext) {
                        CombinedContext(interceptor, element)
                    } else {
                        CombinedContext(interceptor, CombinedContext(element, l))
                    }
                }
            }
            newContext
        }

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left returns this without allocating a new chain, and a left that
            // became empty collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun toString() = "[${fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }}]"
}
