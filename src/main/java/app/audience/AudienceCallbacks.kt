package app.audience

import android.view.View
import com.evrevel.love.dating.meet.friends.debug.databinding.FragmentDebugFenlavikAudienceBinding

/** The toolbar's back button of the audience screen: the screen closes. kind 0 is that screen. */
class BackClickListener(private val fragment: AudienceFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.router.pop()
    }
}

/** The stored campaign audience (once there is one) goes into the text field. */
class AudienceTextRenderer(private val binding: FragmentDebugFenlavikAudienceBinding) : suspend (Any?) -> Unit {
    override suspend fun invoke(text: Any?) {
        binding.inputField.setText(text as String)
    }
}

/** The audience was applied: the screen closes. */
class AudienceEventsHandler(private val fragment: AudienceFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        fragment.viewModel.router.pop()
    }
}
