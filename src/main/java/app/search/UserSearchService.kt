package app.search

import com.evrevel.love.dating.meet.friends.search.internal.data.remote.RemoteBrivoFenUser
import com.evrevel.love.dating.meet.friends.search.internal.data.remote.RemoteUser
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote.RemoteBrivoFen
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface UserSearchService {
    /**
     * The relative path resolves against the Retrofit base URL; distanceKm is sent as the
     * "distance" query.
     */
    @GET("Data.svc/getusers")
    suspend fun getUsers(
        @Query("men") men: Boolean,
        @Query("women") women: Boolean,
        @Query("online") online: Boolean,
        @Query("minAge") minAge: Int,
        @Query("maxAge") maxAge: Int,
        @Query("distance") distanceKm: Long,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): List<RemoteUser>

    /** The same search, each user answered with what a swipe card shows. */
    @GET("Data.svc/getusers")
    suspend fun getCards(
        @Query("men") men: Boolean,
        @Query("women") women: Boolean,
        @Query("online") online: Boolean,
        @Query("minAge") minAge: Int,
        @Query("maxAge") maxAge: Int,
        @Query("distance") distanceKm: Long,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): List<RemoteBrivoFenUser>

    /** A swipe-card vote on a user: "id" is the user's public id, "hot" true for a like. */
    @POST("Data.svc/sethotornot")
    suspend fun setHotOrNot(@Body body: Map<String, @JvmSuppressWildcards Any>): RemoteBrivoFen
}
