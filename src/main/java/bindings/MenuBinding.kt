package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The binding of the small chat widgets that inflate their layout into themselves: two views and a
 * text. [kind] says which widget: 3 the failed message's delete and resend buttons with the error
 * text, 4 the minimized profile's avatar and online badge with the "name, age" text.
 */
class MenuBinding(
    private val root: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val text: TextView,
    @JvmField val kind: Int,
) : ViewBinding {

    override fun getRoot(): View = root
}
