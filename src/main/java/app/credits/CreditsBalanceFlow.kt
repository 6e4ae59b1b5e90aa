/*
 * Fetches the counters once per collect call and emits a single total: the balance plus all bonus
 * amounts, with missing values counted as zero.
 */
package app.credits

import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteCredits
import kotlinx.coroutines.flow.FlowCollector

class CreditsBalanceFlow(private val repository: CreditsRemoteSource) {
  suspend fun collect(collector: FlowCollector<Int>) {
    val remoteCredits = repository.target.fetchCredits()
    collector.emit(
      remoteCredits.toCreditsAccount()
    )
  }

  private fun RemoteCredits.toCreditsAccount(): Int {
    val balance = balance ?: 0
    val bonusBalance = bonusBalances?.sumOf { it.amount } ?: 0

    // For example, a balance of 10 with bonuses of 3 and 2 emits 15.
    return balance + bonusBalance
  }
}
