package extensions

import android.content.Context
import util.AppUtils

/** The language code of the context's current locale, e.g. "en"; null when it has none. */
fun Context.getLocale(): String? = AppUtils.currentLocale(this)?.language
