/*
 * Builds a flow of user lists for each user kind. It picks the stored counter flow for that kind,
 * drops repeated values, and passes that flow, the kind and itself to PhotoListFlow. The three
 * getters expose its dependencies, which PhotoListCollector reads through this use case.
 */
package app.stats

import billing.FlowUseCase
import app.photo2.PhotoUrlBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import app.notifications.UserListRepository
import app.prefs.StatsStore
import user.UserKind
import user.User

class PhotoFlowUseCase(
    private val imageManager: PhotoUrlBuilder,
    private val settingsManager: StatsStore,
    private val notificationsRepository: UserListRepository
) : FlowUseCase<UserKind, List<User>>() {

    override fun createFlow(kind: UserKind): Flow<List<User>> {
        // distinctUntilChanged stops a repeated counter value, such as 3 followed by 3, from being
        // passed on a second time.
        return PhotoListFlow(baseFlow = createFlowForKind(kind).distinctUntilChanged(), kind, this)
    }

    private fun createFlowForKind(kind: UserKind): Flow<Int> {
        return when (kind) {
            UserKind.VISITORS -> settingsManager.observeVisitCount()
            // No counter is observed for this kind, so the flow emits a single zero and completes.
            UserKind.PEOPLE_WHO_VISITED -> flowOf(0)
            UserKind.LIKED -> settingsManager.observeLikedCount()
            UserKind.MUTUAL_LOVE -> settingsManager.observeMutualCount()
        }
    }

    fun getImageManager(): PhotoUrlBuilder = imageManager

    fun getSettingsManager(): StatsStore = settingsManager

    fun getNotificationsRepository(): UserListRepository = notificationsRepository
}
