/*
 * Params for PrefetchTask.prefetchValue, pairing an integer value with an ads placement and
 * compared by both fields.
 */
package app.prefetch

import ads.AdsPlacement

internal class ValueParams(val value: Int, val type: AdsPlacement) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueParams) return false
        if (value != other.value) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Same 31-based mix as ObjectParams, over the two fields equals checks.
        return 31 * value + type.hashCode()
    }

    override fun toString() = "Params(value=$value, type=$type)"
}
