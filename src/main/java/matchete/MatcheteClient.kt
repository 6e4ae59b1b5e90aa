package matchete

/**
 * The Matchete tracker: takes event names to record and send to the Matchete backend.
 */
interface MatcheteClient {
    /** Records the event [name] and sends the pending events. */
    fun sendInitialEvents(name: String)
}
