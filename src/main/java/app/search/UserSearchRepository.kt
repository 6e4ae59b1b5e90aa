/*
 * Turns search filters into calls to the remote users endpoint, both methods sending a distance of
 * 10. searchUsers takes the filter values one by one, maps each remote user to a list item and
 * lets any service exception reach the caller. fetch reads the same values from a request, uses
 * its page as the offset and the use case's page size as the count, and wraps the result in Right
 * or the exception in Left.
 */
package app.search

import app.config.Gender
import app.search.data.UsersRequest
import com.evrevel.love.dating.meet.friends.search.internal.data.remote.RemoteUser
import either.ApiResponse
import either.Left
import either.Right
import usecase.GetUsersUseCase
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
        // The service's order is kept, and only id, public id, name, photo id and online flag
        // survive.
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

    /**
     * The remote users of one search page, as the service answers them; a failed call is
     * answered as Left.
     */
    internal suspend fun fetch(request: UsersRequest): ApiResponse<List<RemoteUser>, Throwable> = try {
        val filter = request.filter
        // Gender membership sets the two flags, so a filter holding both genders sends true for
        // men and for women.
        Right(
            service.getUsers(
                men = Gender.Man in filter.genders,
                women = Gender.Woman in filter.genders,
                online = filter.online,
                minAge = filter.age.minAge,
                maxAge = filter.age.maxAge,
                distanceKm = 10.toLong(),
                offset = request.page,
                count = GetUsersUseCase.PAGE_SIZE
            )
        )
    } catch (e: Exception) {
        // Only Exception is caught, so other Throwables still propagate out of fetch.
        Left(e)
    }
}
