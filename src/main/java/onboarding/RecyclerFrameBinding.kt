package onboarding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of a list screen with a continue button and a progress overlay. */
class RecyclerFrameBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnContinue: MaterialButton,
    @JvmField val progressLayout: FrameLayoutBinding,
    @JvmField val rvList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root
}
