package app.stats

import kotlinx.coroutines.flow.FlowCollector
import user.UserKind
import user.UserModel

// Reloads the list for the kind on every counter value and fills in the photo ids.
class PhotoListCollector(
    private val collector: FlowCollector<List<UserModel>>,
    private val kind: UserKind,
    private val useCase: PhotoFlowUseCase
) : FlowCollector<Int> {
    /**
     * The counter value is only a trigger; each emission refetches the whole list.
     */
    override suspend fun emit(value: Int) {
        val notifications = when (kind) {
            UserKind.VISITORS -> useCase.getNotificationsRepository().dataSource.getVisitors()
            UserKind.PEOPLE_WHO_VISITED -> useCase.getNotificationsRepository().dataSource.getWhoWasVisited()
            UserKind.LIKED -> useCase.getNotificationsRepository().dataSource.getWhoLiked()
            UserKind.MUTUAL_LOVE -> useCase.getNotificationsRepository().dataSource.getMutualLoves()
        }

        val usersWithUrls = notifications.map { user ->
            val photoUrl = useCase.getImageManager().buildPhotoUrl(user.id, user.photoId)
            // From here photoId holds the built URL, not the raw id.
            user.copy(photoId = photoUrl)
        }

        collector.emit(usersWithUrls)
    }
}
