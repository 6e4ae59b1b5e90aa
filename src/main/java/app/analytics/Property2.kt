/*
 * Named tracked item with a fixed tracker mask of 7, compared by name and mask the way a data
 * class would be.
 */
package app.analytics

import app.tracking.TrackedEvent

class Property2(
    val name: String
) : TrackedEvent {
    override val trackerMask: Int = 7

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property2) return false
        return name == other.name && trackerMask == other.trackerMask
    }

    /**
     * Hash combines both fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + trackerMask

    override fun toString(): String = "Property(name=$name, trackerMask=$trackerMask)"
}
