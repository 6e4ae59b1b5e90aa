package ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import R.ViewUtils

/** Extension forms of ViewUtils's helpers, as screens call them on their views. */

/** Sets the click action, throttled when [withThrottling]; a null action removes the listener. */
fun View.setClickAction(withThrottling: Boolean, action: ((View) -> Unit)?) =
    ViewUtils.setClickAction(this, withThrottling, action)

/** Makes the text's links clickable; a tap hands the link's target to [clickAction]. */
fun TextView.linkifyUrls(clickAction: (String) -> Unit) = ViewUtils.linkifyUrls(this, clickAction)

/** Opens [url] in whatever app handles it; a failure is logged. */
fun Context.openUrl(url: String) = ViewUtils.openUrl(this, url)

/** Calls back with the view, its insets and its first padding on each change of the window insets. */
fun View.attachPaddingListener(callback: (View, WindowInsetsCompat, Rect) -> Unit) =
    ViewUtils.attachPaddingListener(this, callback)

/** The layout inflater of the view's context. */
fun View.layoutInflater(): android.view.LayoutInflater = ViewUtils.getLayoutInflater(this)
