package app.tracking

/**
 * An analytics name (an event or a user property) with the mask of the trackers that receive it.
 */
interface TrackedEvent {
    val trackerMask: Int
}
