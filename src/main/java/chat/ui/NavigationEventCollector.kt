package chat.ui

import app.error.Result
import kotlin.coroutines.Continuation

/**
 * The chat's error events: the view models send errors on navigationEvents (as the purchase and
 * special-offer screens do), and each one is shown by ChatResultLambda. An event that is not an
 * error result shows nothing.
 */
class NavigationEventCollector(private val fragment: ChatFragment) : suspend (Any) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: ChatFragment, continuation: Continuation<Unit>?) : this(fragment)

    override suspend fun invoke(event: Any) {
        ChatResultLambda(fragment)(event as? Result)
    }
}
