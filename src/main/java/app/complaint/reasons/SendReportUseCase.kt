package app.complaint.reasons

import analytics.ComplaintsCounter
import complaints.ComplaintRepository
import usecase.BaseUseCase
import userproperties.UserPropertiesManager

class SendReportUseCase(
    val complaintRepository: ComplaintRepository,
    val userPropertiesManager: UserPropertiesManager
) : BaseUseCase<ReportParams, Unit>(5) {
    override suspend fun execute(params: ReportParams) {
        // Keys are the names the service expects: complaintId goes out as "reportType", and a null
        // message is passed as a null value.
        complaintRepository.feedbackServiceHolder.service.submitReport(
            mapOf(
                "publicId" to params.publicId,
                "reportType" to params.complaintId,
                "message" to params.message,
            ),
        )
        // Runs only after submitReport returns without throwing, so a failed report is never
        // counted.
        userPropertiesManager.launchCoroutines(ComplaintsCounter())
    }
}
