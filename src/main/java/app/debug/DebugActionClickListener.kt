package app.debug

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.fenlavik.tracker.debugger.TrDebuggerActivity
import com.applovin.sdk.AppLovinSdk
import app.screens.FragmentCreator
import app.tracker.TrackerGlobals
import util.AppUtils
import router.parcel.createScreen

class DebugActionClickListener(
    private val fragment: DebugFragment,
    private val actionId: Int,
) : (View) -> Unit {

    /**
     * Ids 0 to 2 select fixed actions. Any other id, such as 3 from DebugFragment, opens the
     * AppLovin mediation debugger.
     */
    override fun invoke(view: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.getViewModel()
                val request = createScreen(fragmentCreator = FragmentCreator(3))
                AppUtils.navigate(viewModel.router, request)
            }

            1 -> {
                val viewModel = fragment.getViewModel()
                val ctx = fragment.requireActivity()
                val manager = TrackerGlobals.installManager
                // The tracker debugger is only launched once installManager exists. Until then a
                // toast is shown.
                if (manager == null) {
                    Toast.makeText(ctx, "SDK is not init yet", Toast.LENGTH_SHORT).show()
                } else {
                    ctx.startActivity(Intent(ctx, TrDebuggerActivity::class.java))
                }
            }

            2 -> {
                val viewModel = fragment.getViewModel()
                val request = createScreen(fragmentCreator = FragmentCreator(2))
                AppUtils.navigate(viewModel.router, request)
            }

            else -> {
                val sdk = AppLovinSdk.getInstance(fragment.getViewModel().context)
                sdk.showMediationDebugger()
            }
        }
    }
}
