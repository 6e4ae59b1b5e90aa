package app.profile.preview

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfilePreviewProfileBinding

/**
 * The preview draws under the system bars: its close and search buttons move below the status bar
 * and the screen's bottom above the navigation bar; the bar style is applied again, as on other
 * screens.
 */
class ProfileInsetsListener(
    private val fragment: ProfilePreviewFragment,
    private val binding: FragmentMyProfilePreviewProfileBinding,
) : (View, WindowInsetsCompat, Rect) -> Unit {

    override fun invoke(view: View, insets: WindowInsetsCompat, padding: Rect) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom + bars.bottom)
        binding.btnClose.translationY = bars.top.toFloat()
        binding.btnSearch.translationY = bars.top.toFloat()
        fragment.applySystemBarStyle()
    }
}
