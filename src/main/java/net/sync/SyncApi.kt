package net.sync

import retrofit2.http.Body
import retrofit2.http.POST

/** Posts the recorded Matchete page events; the body is {"pages": [page, ...]}. */
interface SyncApi {

    @POST("Data.svc/savePages")
    suspend fun postPages(@Body body: Map<String, @JvmSuppressWildcards Any?>)
}
