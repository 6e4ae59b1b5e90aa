/*
 * Retrofit endpoints that POST a push token or a push click id as query parameters and return no
 * value.
 */
package network

import retrofit2.http.POST
import retrofit2.http.Query

interface PushTokenApi {
    @POST("Data.svc/saveFirebaseToken")
    suspend fun saveFirebaseToken(
        @Query("token") token: String
    )
    @POST("Api.svc/savePushClick")
    suspend fun savePushClick(
        @Query("webPushTokenId") clickId: String
    )
}
