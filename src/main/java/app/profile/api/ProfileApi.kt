/*
 * Retrofit endpoints called from coroutines: one fetches a single profile by its id query
 * parameter, and the other posts a like with its fields sent as a map body.
 */
package app.profile.api

import com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote.RemoteLike
import com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote.RemoteProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ProfileApi {

    @GET("Data.svc/getprofile")
    suspend fun getProfile(@Query("id") id: String): RemoteProfile

    @POST("Data.svc/like")
    suspend fun postLike(@Body body: Map<String, @JvmSuppressWildcards Any>): RemoteLike
}
