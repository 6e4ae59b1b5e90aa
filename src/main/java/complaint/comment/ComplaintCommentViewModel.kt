package complaint.comment

import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.complaint.reasons.ReportParams
import app.complaint.reasons.SendReportUseCase
import app.flow.BaseViewModel
import app.usecase.execute
import either.getOrThrow
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

class ComplaintCommentViewModel(
    router: Router,
    val publicId: String,
    val source: String,
    val reason: Reason.Child,
    val analytics: EventListener,
    private val sendComplaintUseCase: SendReportUseCase
) : BaseViewModel(router) {

    val resultFlow = MutableSharedFlow<Unit>()
    val publicIdState = MutableStateFlow<String?>(null)

    /**
     * Sends nothing while the description field has never changed; blank text is kept out by the
     * send button being disabled.
     */
    fun onComplainSend() {
        val comment = publicIdState.value ?: return
        launchScoped {
            sendComplaintUseCase.execute(ReportParams(publicId, reason.id, comment)).getOrThrow()
            // The event name is prefixed with the screen the complaint was opened from
            val event = AnalyticsEvents.COMPLAINT
            analytics.logEventWithParams(
                event.copy(name = source + event.name),
                mapOf("complain_type" to reason.id)
            )
            // Emitted only after getOrThrow returns, which the fragment takes as the signal to show
            // the finish screen.
            resultFlow.emit(Unit)
        }
    }
}
