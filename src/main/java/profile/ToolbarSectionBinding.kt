package profile

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import onboarding.FrameLayoutBinding

/** Binding of a toolbar screen with two sections split by a divider and a progress overlay. */
class ToolbarSectionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val firstSection: LinearLayout,
    @JvmField val secondSection: LinearLayout,
    @JvmField val divider: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val progressLayout: FrameLayoutBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
