/*
 * Turns each counter value into a fresh user list. The number itself is ignored: every emission
 * fetches the users for the kind from the repository, replaces each photoId with a URL built from
 * the user id and that photoId, and emits the result downstream.
 */
package app.stats

import kotlinx.coroutines.flow.FlowCollector
import user.UserKind
import user.User

// Reloads the list for the kind on every counter value and fills in the photo ids.
class PhotoListCollector(
    private val collector: FlowCollector<List<User>>,
    private val kind: UserKind,
    private val useCase: PhotoFlowUseCase
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val notifications = when (kind) {
            UserKind.VISITORS -> useCase.getNotificationsRepository().getVisitorUsers()
            UserKind.PEOPLE_WHO_VISITED -> useCase.getNotificationsRepository().getIlikeUsers()
            UserKind.LIKED -> useCase.getNotificationsRepository().getLikedUsers()
            UserKind.MUTUAL_LOVE -> useCase.getNotificationsRepository().getLikedMatchedUsers()
        }

        val usersWithUrls = notifications.map { user ->
            val photoUrl = useCase.getImageManager().buildPhotoUrl(user.id, user.photoId)
            // copy returns a new User, so the objects from the repository are left as they were.
            user.copy(photoId = photoUrl)
        }

        collector.emit(usersWithUrls)
    }
}
