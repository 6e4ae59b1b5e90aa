/*
 * Suspending Retrofit calls: deletePhoto posts a map as the request body and returns a string, and
 * deleteAccount sends a GET with no result.
 */
package app.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DataApi {

    // Delete a photo from server
    @POST("Data.svc/deletePhoto")
    suspend fun deletePhoto(@Body body: Map<String, @JvmSuppressWildcards Any>): String

    @GET("Data.svc/deleteAccount")
    suspend fun deleteAccount()
}
