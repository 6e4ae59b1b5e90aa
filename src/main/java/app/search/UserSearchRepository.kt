package app.search

import user.FlaggedUserItem as UserItem

class UserSearchRepository internal constructor(
    private val service: UserSearchService
) {

    suspend fun searchUsers(
        men: Boolean,
        women: Boolean,
        online: Boolean,
        minAge: Int,
        maxAge: Int,
        offset: Int,
        count: Int
    ): List<UserItem> {
        // Distance is always 10 km, whatever the caller wants; only the other filters come from
        // the arguments.
        val remoteUsers = service.getUsers(
            men = men,
            women = women,
            online = online,
            minAge = minAge,
            maxAge = maxAge,
            distanceKm = 10.toLong(),
            offset = offset,
            count = count
        )
        // Only these five fields reach UserItem; other RemoteUser fields are dropped.
        return remoteUsers.map {
            UserItem(
                id = it.id,
                publicId = it.publicId,
                name = it.name,
                photo = it.photoId,
                isOnline = it.online
            )
        }
    }
}
