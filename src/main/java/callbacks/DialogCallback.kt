package callbacks

import app.flow.DismissListener

/**
 * Runs [action] when a dialog is dismissed. [kind] tells which dialog it serves (4: the "credits
 * added" dialog).
 */
class DialogCallback(
    private val action: () -> Any,
    val kind: Int,
) : DismissListener {

    override fun onDismiss() {
        action()
    }
}
