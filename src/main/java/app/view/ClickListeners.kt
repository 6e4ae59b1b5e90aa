package app.view

import android.view.View
import ui.setClickAction

/** Sets the click listener, throttled when [withThrottling]. */
fun View.setOnClickListener(withThrottling: Boolean, action: (View) -> Unit) =
    setClickAction(withThrottling, action)
