/*
 * Declares the Retrofit endpoints the tracker posts to: install, alive, whoami and purchase. Each
 * is a suspend POST with a JSON body that sends the token, app GUID and manifest version as query
 * parameters. All but install also send the install GUID, while install sends a device ID instead.
 */
package app.tracker

import com.fenlavik.tracker.alive.AliveRequest
import com.fenlavik.tracker.alive.AliveResponse
import com.fenlavik.tracker.install.InstallRequest
import com.fenlavik.tracker.install.InstallResponse
import com.fenlavik.tracker.install.WhoAmIRequest
import com.fenlavik.tracker.install.WhoAmIResponse
import com.fenlavik.tracker.purchase.PurchaseRequest
import com.fenlavik.tracker.purchase.PurchaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface TrackerApi {

    /**
     * Paths starting with "/" resolve against the host root of the base URL, dropping any path the
     * base URL has.
     */
    @Headers("Content-Type: application/json")
    @POST("/install")
    suspend fun install(
        @Query("token") token: String,
        @Query("app_guid") appGuid: String,
        @Query("device_id") deviceId: String,
        @Query("v") manifestVersion: Int,
        @Body body: InstallRequest,
    ): InstallResponse

    @Headers("Content-Type: application/json")
    @POST
    suspend fun alive(
        @Url url: String,
        @Query("token") token: String,
        @Query("app_guid") appGuid: String,
        @Query("install_guid") installGuid: String,
        @Query("v") manifestVersion: Int,
        @Body body: AliveRequest,
    ): AliveResponse

    @Headers("Content-Type: application/json")
    @POST("/whoami")
    suspend fun whoAmI(
        @Query("token") token: String,
        @Query("app_guid") appGuid: String,
        @Query("install_guid") installGuid: String,
        @Query("v") manifestVersion: Int,
        @Body body: WhoAmIRequest,
    ): WhoAmIResponse

    @Headers("Content-Type: application/json")
    @POST("/purchase")
    suspend fun purchase(
        @Query("token") token: String,
        @Query("app_guid") appGuid: String,
        @Query("install_guid") installGuid: String,
        @Query("v") manifestVersion: Int,
        @Body body: PurchaseRequest,
    ): PurchaseResponse
}
