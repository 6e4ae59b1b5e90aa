/*
 * Fetches each of the four user lists from UserListApi and converts every RemoteUser with toUser,
 * keeping the server's order. Exceptions from the service reach the caller unchanged.
 */
package app.notifications

import user.User

class UserListRepository internal constructor(
    internal val service: UserListApi
) {
    suspend fun getIlikeUsers(): List<User> =
        service.getIlikeUsers().map { remote -> remote.toUser() }

    suspend fun getLikedUsers(): List<User> =
        service.getLikedUsers().map { remote -> remote.toUser() }

    suspend fun getLikedMatchedUsers(): List<User> =
        service.getLikedMatchedUsers().map { remote -> remote.toUser() }

    suspend fun getVisitorUsers(): List<User> =
        service.getVisitorUsers().map { remote -> remote.toUser() }
}
