/*
 * Runs one debug-screen action, chosen by actionId. Id 0 opens the debug config screen, 1 opens
 * the tracker debugger activity, 2 opens the audience screen, and any other value opens the
 * AppLovin mediation debugger. DebugFragment creates one instance per button, with ids 0 to 3.
 */
package app.debug

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.fenlavik.tracker.debugger.TrDebuggerActivity
import com.applovin.sdk.AppLovinSdk
import app.audience.AudienceFragment
import debugconfig.DebugConfigFragment
import app.tracker.TrackerGlobals
import navigation.createScreen

class DebugActionClickListener(
    private val fragment: DebugFragment,
    private val actionId: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel
                val request = createScreen { DebugConfigFragment() }
                viewModel.router.navigate(request)
            }

            1 -> {
                val viewModel = fragment.viewModel
                val ctx = fragment.requireActivity()
                // The debugger activity opens only once the tracker's install manager is set;
                // before that, a short toast is shown.
                if (!TrackerGlobals.isInstallManagerSet) {
                    Toast.makeText(ctx, "SDK is not init yet", Toast.LENGTH_SHORT).show()
                } else {
                    ctx.startActivity(Intent(ctx, TrDebuggerActivity::class.java))
                }
            }

            2 -> {
                val viewModel = fragment.viewModel
                val request = createScreen { AudienceFragment() }
                viewModel.router.navigate(request)
            }

            else -> {
                // Reached by every id outside 0–2, not only 3, and it uses the view model's
                // Context to get the SDK instance.
                val sdk = AppLovinSdk.getInstance(fragment.viewModel.context)
                sdk.showMediationDebugger()
            }
        }
    }
}
