/*
 * Folds values passed to c and d into one shared state object that j reads back. Kinds 0 and 1
 * keep a value in a Ref.ObjectRef, and other kinds keep a flag in a BooleanArray.
 */
package reflect.filter

import billing.w_2
import dd.k_2
import dd.q_2
import ed.d
import ed.f
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Traversal handler whose behaviour depends on [kind]: 0 keeps the first descriptor accepted by the predicate,
 * 1 resolves the member status from the signature lists, any other value stops once the predicate holds.
 */
internal class DescriptorScanner(
    private val predicate: Any,
    private val state: Serializable,
    private val kind: Int
) : de.k_2() {

    /**
     * Fixes kind 0, so the element of state must start null for any match to be kept.
     */
    constructor(predicate: (d) -> Boolean, state: Ref.ObjectRef<Any?>) : this(predicate, state as Serializable, 0)

    override fun c(current: Any?) {
        when (kind) {
            0 -> {
                val d = current as d
                val so = state as Ref.ObjectRef<Any?>
                // The null check keeps only the first accepted descriptor and ignores later
                // matches.
                if (so.element == null && (predicate as (d) -> Boolean)(d)) so.element = d
            }
        }
    }

    override fun d(current: Any?): Boolean {
        when (kind) {
            0 -> {
                val d = current as d
                val so = state as Ref.ObjectRef<Any?>
                // Returns true only until c has recorded a match.
                return so.element == null
            }
            1 -> {
                val fqName = w_2.W(current as f, predicate as String)
                val so = state as Ref.ObjectRef<Any?>
                // The lists are checked in the order b, c, a, so a name found in several lists
                // takes the first match.
                if (fqName in q_2.b) so.element = k_2.HIDDEN
                else if (fqName in q_2.c) so.element = k_2.VISIBLE
                else if (fqName in q_2.a) so.element = k_2.DROP
                return so.element == null
            }
            else -> {
                // Once any value satisfies the predicate, r[0] stays true, so every later call
                // returns false.
                val result = (predicate as (Any?) -> Boolean).invoke(current)
                val r = state as BooleanArray
                if (result) r[0] = true
                return !r[0]
            }
        }
    }

    override fun j(): Any? {
        when (kind) {
            0 -> {
                val so = state as Ref.ObjectRef<Any?>
                return so.element as d?
            }
            1 -> {
                val so = state as Ref.ObjectRef<Any?>
                // A name found in none of the lists yields NOT_CONSIDERED.
                return so.element as k_2?
                    ?: k_2.NOT_CONSIDERED
            }
            else -> {
                val r = state as BooleanArray
                return r[0]
            }
        }
    }
}
