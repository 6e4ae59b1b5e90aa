package app.splash

import androidx.fragment.app.Fragment
import app.presentation.flow.AdsConfig
import com.evrevel.love.dating.meet.friends.presentation.AppActivity

/**
 * Hands the campaign of a user outside the consent geography, once the start-up knows it, to the
 * activity's ads configuration (SplashTextCollector drops it for users who need consent).
 */
class SplashEventCollector(private val fragment: Fragment) : suspend (String?) -> Unit {
    override suspend fun invoke(campaign: String?) {
        val activity = fragment.requireActivity() as AppActivity
        activity.viewModel.configEvents.emit(AdsConfig(userId = campaign, isConsentFlowEnabled = false))
        // Handed on once: the splash's next start doesn't get it again.
        (fragment as SplashFragment).viewModel.events.resetReplayCache()
    }
}
