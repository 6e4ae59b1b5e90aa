/*
 * Retrofit GET endpoint that asks the server to check a purchase, passing product ID, token and
 * transaction ID as query parameters.
 */
package app.billing3

import com.evrevel.love.dating.meet.friends.billing.manager.internal.data.entity.remote.RemoteVerifyPurchase
import retrofit2.http.GET
import retrofit2.http.Query

interface VerifyPurchaseApi {
    @GET("Data.svc/CheckAppPurchase")
    suspend fun verifyPurchase(
        @Query("ProdID") productId: String,
        @Query("token") purchaseToken: String,
        @Query("transactionId") transactionId: String,
    ): RemoteVerifyPurchase

}
