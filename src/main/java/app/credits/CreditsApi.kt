/*
 * Retrofit endpoints for the credits service. They read the balance counters, save earned bonuses
 * under a code, and spend credits on a paid action for an object.
 */
package app.credits

import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteConsumeCredits
import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteCredits
import com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote.RemoteEarnCredits
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CreditsApi {
  /**
   * The counter name is fixed in the path, so this call takes no arguments.
   */
  @POST("Data.svc/getCounters?counters=BonusBalance_Balance")
  suspend fun fetchCredits(): RemoteCredits

  @GET("/Data.svc/saveBonuses")
  suspend fun saveBonuses(
    @Query("aid") code: String,
    @Query("bns") value: Int,
  ): RemoteEarnCredits

  @POST("/Data.svc/paidAction")
  suspend fun consumeCredits(
    @Query("objectID") objectId: String,
    @Query("actionId") actionId: Int,
  ): RemoteConsumeCredits
}
