/*
 * Maps a user kind to a flow of its stored counter. It uses the same choice as PhotoFlowUseCase,
 * including a single zero for PEOPLE_WHO_VISITED, but emits the raw numbers rather than user
 * lists.
 */
package app.stats

import billing.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.prefs.StatsStore
import user.UserKind

class StatsFlowSource(
    private val settingsManager: StatsStore
) : FlowUseCase<UserKind, Int>() {
    override fun createFlow(kind: UserKind): Flow<Int> {
        return when (kind) {
            UserKind.VISITORS -> settingsManager.observeVisitCount()
            UserKind.PEOPLE_WHO_VISITED -> flowOf(0)
            UserKind.LIKED -> settingsManager.observeLikedCount()
            UserKind.MUTUAL_LOVE -> settingsManager.observeMutualCount()
        }
    }
}
