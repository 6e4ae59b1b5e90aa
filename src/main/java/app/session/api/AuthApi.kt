/*
 * Retrofit login endpoints: one trades login, password and brand, sent as query parameters, for a
 * login token; one posts a token body to log in; one fetches any URL as a raw string response.
 */
package app.session.api

import com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote.RemoteLogin
import com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote.RemoteLoginByToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface AuthApi {

    @GET("Api.svc/getLoginToken")
    suspend fun requestLoginToken(
        @Query("login") email: String,
        @Query("pass") password: String,
        @Query("brand") brand: String
    ): RemoteLogin

    @GET
    suspend fun fetchUrl(@Url url: String): Response<String>

    @POST("Api.svc/LoginByToken")
    suspend fun loginByToken(@Body body: Map<String, @JvmSuppressWildcards Any>): RemoteLoginByToken

}
