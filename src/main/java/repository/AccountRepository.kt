package repository

import retrofit2.http.GET
import retrofit2.http.Query

/** The user's account on the server; [dataSource] is its API. */
class AccountRepository(val dataSource: AccountApi)

interface AccountApi {

    /** Asks the server to send the account of [email] a new password; the answer has no body. */
    @GET("Api.svc/RestorePassword")
    suspend fun fetchAccount(@Query("email") email: String)
}
