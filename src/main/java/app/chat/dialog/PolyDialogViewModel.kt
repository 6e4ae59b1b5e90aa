package app.chat.dialog

/**
 * What a [PolyDialogFragment] shows: title, subtitle and message texts ([T]) with their format
 * arguments, the positive button's text and the back icon ([I], a drawable resource id, shown as the alert's icon). Values set
 * before the dialog is shown are the ones it shows.
 */
class PolyDialogViewModel<T, I> {
    var title: T? = null
    var titleArgs: Array<out Any?>? = null
    var subtitle: T? = null
    var subtitleArgs: Array<out Any?>? = null
    var message: T? = null
    var positiveButton: T? = null
    var icon: I? = null

    fun setTitle(text: T?, formatArgs: Array<out Any?>?) {
        title = text
        titleArgs = formatArgs
    }

    /** The subtitle is shown in the message's place; without one the message is shown. */
    fun setSubtitle2(text: T?, formatArgs: Array<out Any?>?) {
        subtitle = text
        subtitleArgs = formatArgs
    }

    /** Null shows no icon. */
    fun setBackIcon(icon: I?) {
        this.icon = icon
    }
}
