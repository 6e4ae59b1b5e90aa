/*
 * Declares four Retrofit GET endpoints under Data.svc. Each is a suspend function that returns a
 * list of RemoteUser, for the i-like, visitor, liked-matched and liked lists.
 */
package app.notifications

import com.evrevel.love.dating.meet.friends.notifications.internal.data.entity.remote.RemoteUser
import retrofit2.http.GET

internal interface UserListApi {

    @GET("Data.svc/getilike")
    suspend fun getIlikeUsers(): List<RemoteUser>

    @GET("Data.svc/getvisitors")
    suspend fun getVisitorUsers(): List<RemoteUser>

    @GET("Data.svc/getlikedmatched")
    suspend fun getLikedMatchedUsers(): List<RemoteUser>

    @GET("Data.svc/getliked")
    suspend fun getLikedUsers(): List<RemoteUser>

}
