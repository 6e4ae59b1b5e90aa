package preview

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding of a profile preview layout, found by ViewBindingFactory kind 1: its content, the two
 * buttons, the photo, the two text lines and the pager.
 */
class PreviewLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val content: ConstraintLayout,
    @JvmField val primaryButton: MaterialButton,
    @JvmField val secondaryButton: MaterialButton,
    @JvmField val photo: ShapeableImageView,
    @JvmField val firstText: TextView,
    @JvmField val secondText: TextView,
    @JvmField val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = root
}
