package user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One user as a notifications list shows it: the name, the photo's URL and whether the user is
 * online; publicId opens the user's profile or chat.
 */
data class UserModel(
    val id: Int,
    val name: String,
    val publicId: String,
    val avatar: String,
    val isOnline: Boolean,
)

/**
 * The notifications lists' items: each user of every list that the upstream sends, in order. The
 * photo id already holds the built URL (PhotoListCollector puts it there).
 */
fun Flow<List<User>>.wrap(): Flow<List<UserModel>> = map { users ->
    users.map { UserModel(it.id, it.name, it.publicId, it.photoId, it.online) }
}
