package app.chat.dialog

import android.content.Context
import androidx.annotation.StringRes

/** A dialog's text given by a string resource; it is read against the dialog's context when shown. */
class TextProviderImpl(@StringRes val resId: Int) {

    /** formatArgs fill the string's placeholders; null or empty reads the string as it is. */
    fun get(context: Context, formatArgs: Array<out Any?>? = null): CharSequence =
        if (formatArgs.isNullOrEmpty()) context.getText(resId) else context.getString(resId, *formatArgs)
}
