package onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of a layout whose only bound view is its root: state 1 for an included FrameLayout
 * (a loading or empty overlay), state 0 for a screen root that only hosts a container.
 */
class FrameLayoutBinding(
    @JvmField val root: ViewGroup,
    @JvmField val state: Int,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds an included FrameLayout; a view of any other type throws ClassCastException. */
        @JvmStatic
        fun bind(view: View?): FrameLayoutBinding {
            if (view == null) {
                throw NullPointerException("rootView")
            }
            return FrameLayoutBinding(view as FrameLayout, 1)
        }
    }
}
