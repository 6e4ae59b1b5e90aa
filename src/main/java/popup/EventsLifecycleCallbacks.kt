package popup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment

/**
 * Holds the events pop-up back while a dialog is shown over the screens: the event showing is
 * closed and no new one comes until the last dialog is gone.
 */
class EventsLifecycleCallbacks(private val fragment: FenveLorFragment) : FragmentManager.FragmentLifecycleCallbacks() {

    private var dialogs = 0

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment && dialogs++ == 0) {
            fragment.viewModel.setProcessingEnabled(false)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment && --dialogs == 0) {
            fragment.viewModel.setProcessingEnabled(true)
        }
    }
}
