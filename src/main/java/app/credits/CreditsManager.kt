package app.credits

import ads.AdsPlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The user's credits: the balance kept on the device ([pageStore]) and the account on the server
 * ([objectStore]). Spending goes to the server; the device's balance follows the server's.
 */
class CreditsManager(
    val pageStore: CreditsLocalSource,
    val objectStore: CreditsRemoteSource,
) {

    /**
     * The stored balance. With [force], or while none is stored, the server's balance (credits
     * plus bonus credits) is read and stored first.
     */
    fun observeCredits(force: Boolean): Flow<Int> = flow {
        if (force || !pageStore.hasBalance()) {
            CreditsBalanceFlow(objectStore).collect { balance -> pageStore.save(balance) }
        }
        emitAll(pageStore.observe())
    }

    /** Adds [value] bonus credits earned at [type] on the server, then reads the new balance. */
    suspend fun updateValue(value: Int, type: AdsPlacement) {
        EarnCreditsAction(objectStore).run(type, value)
        observeCredits(true).first()
    }
}

/** The balance stored on the device, without asking the server. */
fun creditsFlow(manager: CreditsManager): Flow<Int> = manager.pageStore.observe()
