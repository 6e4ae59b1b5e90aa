/*
 * Resets the stored counter for one user kind to zero when run as a suspending use case. execute
 * forwards straight to updateCounts, and the PEOPLE_WHO_VISITED branch returns early without
 * writing anything.
 */
package app.stats

import app.usecase.SuspendUseCase
import app.prefs.StatsStore
import user.UserKind

class CountsUpdater(
    private val settingsManager: StatsStore
) : SuspendUseCase<UserKind, Unit>(5) {

    override suspend fun execute(params: UserKind) = updateCounts(params)

    // Clears the stored counter of the kind; visited profiles keep none.
    suspend fun updateCounts(kind: UserKind) {
        when (kind) {
            UserKind.VISITORS -> settingsManager.updateVisitCount(0)
            UserKind.PEOPLE_WHO_VISITED -> return
            UserKind.LIKED -> settingsManager.updateLikedCount(0)
            UserKind.MUTUAL_LOVE -> settingsManager.updateMutualCount(0)
        }
    }
}
