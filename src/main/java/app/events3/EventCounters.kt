package app.events3

/**
 * The server's counts with the events: likes the user gave, likes received, mutual likes and
 * messages received.
 */
data class EventCounters(
    val ilikeCount: Int,
    val likedCount: Int,
    val likedYouMatchedCount: Int,
    val msgCount: Int,
)
