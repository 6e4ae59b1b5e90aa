package tabs

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Binding of a screen with tabs over a pager. */
class TabPagerBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = root
}
