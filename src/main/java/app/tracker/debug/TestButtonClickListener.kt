/*
 * Handles the test fragment's buttons and picks an action by the actionIndex fixed at
 * construction. Indexes 1 to 3 select an option. Indexes 5, 7 and 9 call the install and alive
 * managers directly on the click thread. Indexes 0, 4, 6, 8 and 10 launch work in viewModelScope,
 * which is cancelled when the view model is cleared, and any other index registers a purchase.
 */
package app.tracker.debug

import analytics.AnalyticsTracker
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.fenlavik.tracker.debugger.TrTestFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracker.AliveEvent
import app.tracker.PurchaseSaver
import app.tracker.TrackerGlobals

internal class TestButtonClickListener(
    private val fragment: TrTestFragment,
    private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view model is read from the fragment on each click rather than kept.
        val vm = fragment.viewModel
        when {
            actionIndex == 0 -> vm.viewModelScope.launch { sendTestEvent(vm) }
            actionIndex == 1 -> vm.selectOption(1)
            actionIndex == 2 -> vm.selectOption(2)
            actionIndex == 3 -> vm.selectOption(3)
            actionIndex == 4 -> {
                // The referrer text is classified at click time, and only the resulting flag is
                // passed into the coroutine.
                val organic = TrackerGlobals.isOrganicSource(
                    (fragment.binding.referrerInput as EditText).getText().toString()
                )
                vm.viewModelScope.launch { EmitOrganicFlagCoroutine(viewModel = vm, organic = organic).invoke() }
            }

            actionIndex == 5 -> {
                // Both steps run in order on the click thread, so the sent time is already -1 when
                // resetInstall(true) runs.
                TrackerGlobals.installManager.installSentTime = -1L
                TrackerGlobals.installManager.resetInstall(true)
            }

            actionIndex == 6 -> vm.viewModelScope.launch { clearStats(vm) }
            actionIndex == 7 -> {
                // lastSent is set to -1 before sendUpdate runs, in the same order as the install
                // reset above.
                TrackerGlobals.installManager.updateState.lastSent = -1
                TrackerGlobals.installManager.sendUpdate()
            }

            actionIndex == 8 -> vm.viewModelScope.launch { sendPurchaseTest(vm) }
            actionIndex == 9 -> TrackerGlobals.aliveManager.sendAlive()
            actionIndex == 10 -> vm.viewModelScope.launch { refetchConfig(vm) }
            else -> {
                // Reached by any index outside 0 to 10, negatives included; the purchase info is
                // read before the tracking call and saved on the IO dispatcher.
                val pd = vm.purchaseInfo
                AnalyticsTracker.track(TrackerGlobals.flowHolder, AliveEvent.PURCHASE_REGISTER)
                // This scope is not tied to the view model, so the save is not cancelled when the
                // screen goes away.
                CoroutineScope(Dispatchers.IO).launch { PurchaseSaver(pd).invoke() }
            }
        }
    }
}
