/*
 * Wraps a layout whose only bound view is its root. bind casts the view, so a root that is not a
 * FrameLayout throws ClassCastException.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The view of R.layout.fragment_events_pop_up: only its root.
 */
class FragmentEventsPopUpBinding(private val root: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentEventsPopUpBinding = FragmentEventsPopUpBinding(view as FrameLayout)
    }
}
