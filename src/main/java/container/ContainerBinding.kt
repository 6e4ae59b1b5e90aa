package container

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** Binding of a layout that is a bare FrameLayout container. */
class ContainerBinding(
    @JvmField val root: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
