package app.addcredits.bestoptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Endlessly waits a random delay and then adds one to the stored balance, if a balance is known.
 */
internal class TickLoop(
    private val viewModel: PurchaseViewModel
) {

    /**
     * Never returns by itself; it ends only when the calling coroutine is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        while (true) {
            delay(Sc.d.c.e())
            // The balance is read once per tick.
            val balance = viewModel.balance.first()
            if (balance != null) {
                viewModel.balanceStorage.save(balance + 1L)
            }
        }
    }
}
