package onboarding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of a list screen with a subtitle, a title, a continue button and a progress overlay. */
class RecyclerTextBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnContinue: MaterialButton,
    @JvmField val progressLayout: FrameLayoutBinding,
    @JvmField val rvList: RecyclerView,
    @JvmField val tvSubtitle: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
