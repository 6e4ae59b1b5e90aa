/*
 * Shows the activity's vgInterLoading view while loading is true, and sets it to GONE otherwise so
 * it takes no layout space.
 */
package app.presentation.flow

import android.view.View
import com.evrevel.love.dating.meet.friends.presentation.AppActivity

class InterLoadingVisibilityUpdater(private val activity: AppActivity) {
   operator fun invoke(loading: Boolean) {
       val vgInterLoading = activity.binding.vgInterLoading
       vgInterLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
