package app.extensions

import android.view.View
import ui.setClickAction

/** Runs [action] with the view on each click, throttled when [withThrottling]; its result is dropped. */
fun <V : View> V.onObserve(withThrottling: Boolean, action: (Any?) -> Any?) =
    setClickAction(withThrottling) { action(it) }
