package app.deeplink

import deeplink.DeepLinkTab as EventsHolder
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import logging.ErrorLogger

/**
 * Handler which dispatches deep links
 *
 * @property dispatcher The deep links dispatcher which holds the actions for each deep link type.
 * @property activity The activity the handler will be performed on.
 * */
class DeepLinkHandler(
    private val dispatcher: DeepLinkDispatcher,
    private val activity: FragmentActivity
) {

    fun handle(intent: Intent) {
        // The type is matched by URI host; an intent without data has a null host and matches no
        // type.
        val type = EventsHolder.entries.firstOrNull { it.host == intent.data?.host }
        if (type == null) {
            ErrorLogger.logError("No deep link type has not found for the intent($intent)")
            return
        }
        val action = dispatcher.dispatchers[type]
        if (action == null) {
            ErrorLogger.logError("No deep link dispatcher has not found for the deep link type($type)")
            return
        }
        action.perform(activity)
        // The stored intent keeps no data, so a later handle(activity.intent) finds no host and
        // performs nothing.
        activity.intent = (intent.clone() as? Intent)?.apply { data = null }
    }
}
