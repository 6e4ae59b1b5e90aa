/*
 * Saves an earned bonus amount under the ad placement's id, and throws UnexpectedError with the
 * server's error text when the response does not report success.
 */
package app.credits

import ads.AdsPlacement
import app.error.UnexpectedError
import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteEarnCredits

class EarnCreditsAction(private val repository: CreditsRemoteSource) {
  suspend fun run(
    request: AdsPlacement,
    amount: Int,
  ) {
    val remoteEarnCredits = repository.target.saveBonuses(
      request.id,
      amount
    )
    if (!remoteEarnCredits.success) throw UnexpectedError(message = remoteEarnCredits.errorText)
  }

}
