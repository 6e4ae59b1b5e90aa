package bindings

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The binding of the list rows that hold an image (or status) view and one more view, built by the
 * adapters that find them; [kind] says which row: 1 the chat's received text (status icon, text),
 * 2 the list adapter's row.
 */
class ImageBinding(
    private val root: ViewGroup,
    @JvmField val imageView: View,
    @JvmField val contentView: View,
    @JvmField val kind: Int,
) : ViewBinding {

    override fun getRoot(): View = root
}
