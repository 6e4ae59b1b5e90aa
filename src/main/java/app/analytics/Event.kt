/*
 * Immutable named event with a tracker mask defaulting to 7; both renaming helpers build a new
 * Event that keeps the original mask.
 */
package app.analytics

import app.tracking.TrackedEvent

data class Event @JvmOverloads constructor(
    val name: String,
    override val trackerMask: Int = 7
) : TrackedEvent {
    @Suppress("NOTHING_TO_INLINE")
    inline fun withName(name: String): Event =
        Event(name, trackerMask)

    companion object {
        /** The same event under another name. */
        @JvmStatic
        fun withName(event: Event, name: String): Event = event.withName(name)
    }
}
