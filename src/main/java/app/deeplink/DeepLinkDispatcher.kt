package app.deeplink

import deeplink.DeepLinkTab as EventsHolder
import android.content.Intent
import app.activity.ActivityAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Dispatcher which handles incoming deep links and perform assigned activity actions.
 *
 * @property dispatchers A map of dispatchers.
 *                          Each key is a deep link type, and the value is an activity action
 *                          which will be performed if the intent is a deep link.
 * */
class DeepLinkDispatcher(
    val dispatchers: Map<EventsHolder, ActivityAction>,
) {
    /**
     * With unlimited capacity, trySend never fails for lack of buffer space.
     */
    private val channel = Channel<Intent>(
        capacity = Channel.UNLIMITED
    )

    /** The queued deep links, each taken once, for the screen that performs their actions. */
    val links: Flow<Intent> = channel.receiveAsFlow()

    /**
     * Handle the incoming intent.
     * */
    fun handleIntent(intent: Intent?) {
        intent ?: return
        val uri = intent.data ?: return
        // Only links with the "exampleapp" scheme are queued; a null intent or null data is
        // dropped earlier.
        if (uri.scheme != "exampleapp") {
            return
        }
        channel.trySend(intent)
    }
}
