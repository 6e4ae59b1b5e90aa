/*
 * Holds the object id and credit action that PrefetchTask.prefetchObject passes to the object
 * store, compared by value.
 */
package app.prefetch

import app.credits.CreditAction

internal class ObjectParams(val objectId: String, val type: CreditAction) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectParams) return false
        if (objectId != other.objectId) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes both fields that equals compares, so equal keys always share a hash.
        return 31 * objectId.hashCode() + type.hashCode()
    }

    override fun toString() = "Params(objectId=$objectId, type=$type)"
}
