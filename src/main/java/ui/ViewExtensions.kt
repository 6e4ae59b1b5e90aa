package ui

import android.content.Context
import android.view.View
import android.widget.TextView
import R.ViewUtils

/** Extension forms of ViewUtils's helpers, as screens call them on their views. */

/** Sets the click action, throttled when [withThrottling]; a null action removes the listener. */
fun View.setClickAction(withThrottling: Boolean, action: ((View) -> Unit)?) =
    ViewUtils.setClickAction(this, withThrottling, action)

/** Makes the text's links clickable; a tap hands the link's target to [clickAction]. */
fun TextView.linkifyUrls(clickAction: (String) -> Unit) = ViewUtils.linkifyUrls(this, clickAction)

/** Opens [url] in whatever app handles it; a failure is logged. */
fun Context.openUrl(url: String) = ViewUtils.openUrl(this, url)
