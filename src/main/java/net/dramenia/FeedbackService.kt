/*
 * Retrofit interface that POSTs a user feedback report with the map as the request body.
 */
package net.dramenia

import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {

    @POST("Data.svc/userfeedbackreport")
    suspend fun sendUserFeedbackReport(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    )
}
