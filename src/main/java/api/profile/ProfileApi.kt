/*
 * Declares the Retrofit endpoints for reading and editing the signed-in user's profile and
 * settings. Each method is a suspend call that Retrofit turns into an HTTP request on a path under
 * Data.svc, with the response body converted to the declared return type.
 */
package api.profile

import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteProfile
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteSaveProfile
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteUserEditData
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteUserSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {

    /**
     * installGuid and sourceId are appended to the URL as query parameters.
     */
    @GET("Data.svc/getmyprofile")
    suspend fun getMyProfile(
        @Query("installGuid")
        installGuid: String,
        @Query("sourceId")
        sourceId: Int,
    ): RemoteProfile

    @POST("Data.svc/uploadphoto")
    suspend fun uploadPhoto(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): String

    @GET("Data.svc/getusereditdata")
    suspend fun getUserEditData(): RemoteUserEditData

    @POST("Data.svc/saveprofile")
    suspend fun saveProfile(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): RemoteSaveProfile

    @GET("Data.svc/getUserSettingsEditData")
    suspend fun getUserSettingsEditData(): RemoteUserSettings

    /**
     * Returns Unit, so any response body is ignored.
     */
    @POST("Data.svc/setavatar")
    suspend fun setAvatar(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    )
}
