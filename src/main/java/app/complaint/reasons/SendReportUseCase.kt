/*
 * Sends a user report to the feedback service as a map, then starts complaint tracking through the
 * user properties manager. sendReport runs execute through the inherited invoke and returns its
 * ApiResponse.
 */
package app.complaint.reasons

import analytics.ComplaintsCounter
import analytics.ProfileSettingsViewModel
import app.usecase.UseCase
import either.ApiResponse
import net.dramenia.submit.FeedbackSubmitter
import userproperties.UserPropertiesManager

class SendReportUseCase(
    val complaintRepository: FeedbackSubmitter,
    val userPropertiesManager: UserPropertiesManager
) : UseCase<ReportParams, Unit>(5) {
    override suspend fun execute(params: ReportParams) {
        // complaintId goes out under the reportType key, and a null complaintId or message stays
        // in the map as a null value.
        complaintRepository.feedbackServiceHolder.self.sendUserFeedbackReport(
            mapOf(
                "publicId" to params.publicId,
                "reportType" to params.complaintId,
                "message" to params.message,
            ) as Map<String, Any>,
        )
        // This runs only after the send call returns, so a send that throws never starts the
        // tracking.
        userPropertiesManager.launchCoroutine { ComplaintsCounter(userPropertiesManager as ProfileSettingsViewModel).track() }
    }

    /** Sends the report; a failure comes back in the response rather than being thrown. */
    suspend fun sendReport(params: ReportParams): ApiResponse<Unit, Throwable> = invoke(params)
}
