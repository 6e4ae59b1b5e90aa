package app.ui

import android.view.View
import ui.setClickAction

/** Sets the click action, throttled when [withThrottling] so a double tap runs it once. */
fun View.setClickActionWithPreventingDoubleAction(withThrottling: Boolean, action: (View) -> Unit) =
    setClickAction(withThrottling, action)
