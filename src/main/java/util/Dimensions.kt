package util

import android.content.res.Resources

/**
 * Converts this many dp to whole pixels with the system display density, truncating toward zero.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
