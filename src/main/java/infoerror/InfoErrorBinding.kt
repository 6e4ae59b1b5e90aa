package infoerror

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.evrevel.love.dating.meet.friends.base.ui.error.InfoErrorView

/** Binding of the splash layout: a FrameLayout holding the loading animation and the error panel. */
class InfoErrorBinding(
    @JvmField val root: FrameLayout,
    @JvmField val vgError: InfoErrorView,
) : ViewBinding {
    override fun getRoot(): View = root
}
