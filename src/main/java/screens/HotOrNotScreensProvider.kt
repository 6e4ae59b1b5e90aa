package screens

import android.widget.Toast
import app.zenlevel.ActivityProgress
import app.zenlevel.BrivoFenFragment
import app.zenlevel.showComplaintDialog
import com.evrevel.love.dating.meet.friends.hot.or.not.R
import java.lang.ref.WeakReference

/**
 * The screens the card screen opens over itself. The fragment is held weakly, since the view model
 * that also holds this provider outlives the fragment's view.
 */
class HotOrNotScreensProvider(fragment: BrivoFenFragment) {
    private val fragmentRef = WeakReference(fragment)

    /** The complaint dialog about the profile with this public id. */
    fun openComplaintFooter(profileId: String) {
        fragmentRef.get()?.showComplaintDialog(profileId)
    }

    /** The congratulation on a filled activity progress bar. */
    fun openCongrats(progress: ActivityProgress) {
        val fragment = fragmentRef.get() ?: return
        Toast.makeText(fragment.requireContext(), R.string.brivofen_progress_congrats, Toast.LENGTH_LONG).show()
    }
}
