package complaint.di

import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import complaint.ComplaintComponent
import complaint.comment.ComplaintCommentViewModel

/** Builds the complaint comment screen's view model for one profile, source and reason. */
class ComplaintCommentViewModelFactory(private val component: ComplaintComponent) {

    fun create(publicId: String, source: String, reason: Reason.Child): ComplaintCommentViewModel =
        ComplaintCommentViewModel(
            component.router,
            publicId,
            source,
            reason,
            component.analytics,
            component.sendReportUseCase,
        )
}
