package R

import app.photo.UserPhotoItem
import android.view.View

/** Forwards its argument to [delegate]: the clicked view for kinds 0 and 1, a photo item's url otherwise. */
class ForwardingAction(
    private val kind: Int,
    private val delegate: (Nothing) -> Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The delegate's parameter type is Nothing, so it must be cast before it can be called.
        // Each branch's cast throws ClassCastException if value does not match kind.
        val target = delegate as (Any?) -> Any?
        when (kind) {
            0 -> ({
                val view = value as View
                target.invoke(view)
            })()
            1 -> ({
                val view = value as View
                target.invoke(view)
            })()
            else -> ({
                val item = value as UserPhotoItem
                target.invoke(item.url)
            })()
        }
    }
}
