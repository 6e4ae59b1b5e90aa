/*
 * Retrofit endpoints for account registration, one form-encoded and one with a JSON body.
 */
package app.registration

import com.evrevel.love.dating.meet.friends.sign.up.internal.data.entity.remote.RemoteRegistryByToken
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistrationApi {

    /**
     * The url argument supplies the full address, and the raw response body comes back as a
     * String.
     */
    @FormUrlEncoded
    @POST
    suspend fun registerUser(
        @Url url: String,
        @Field("e") email: String,
        @Field("g") gender: String,
        @Field("p") password: String,
        @Field("a") age: Int,
        @Field("areferrer") areferrer: String,
        @Field("c") c: String,
        @Field("aid") aid: String,
        @Field("rf") rf: String,
    ): String


    @POST("Api.svc/RegisterByToken")
    suspend fun registerByToken(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): RemoteRegistryByToken
}
