package popup

import androidx.activity.OnBackPressedCallback
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment

/**
 * Back closes the event the pop-up shows, while it is enabled; it starts disabled, so back goes to
 * the screen below until it is turned on.
 */
class EventsBackPressedCallback(private val fragment: FenveLorFragment) : OnBackPressedCallback(false) {

    override fun handleOnBackPressed() {
        fragment.viewModel.clearCurrentEvent()
    }
}
