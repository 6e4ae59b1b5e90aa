package app.image

import androidx.viewpager2.widget.ViewPager2
import app.viewer.ImageViewerHost
import he.x_2

/**
 * One-argument callback whose behaviour is selected by [type].
 */
class ViewerCallback(@JvmField val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            // the argument is ignored
            0 -> return Unit
            // A value that is not x_2 yields null instead of throwing.
            1 -> return value as? x_2
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> return value
            else -> {
                // detaches the page change callback from the viewer's pager
                val viewerView = (value as ImageViewerHost).viewerView
                val viewPager = viewerView.binding.viewPager as ViewPager2
                val callback = viewerView.pageChangeCallback
                // Clearing the field after unregistering makes a second call do nothing.
                if (callback != null) {
                    viewPager.unregisterOnPageChangeCallback(callback)
                    viewerView.pageChangeCallback = null
                }
                return Unit
            }
        }
    }
}
