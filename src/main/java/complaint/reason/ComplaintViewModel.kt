package complaint.reason

import app.complaint.reasons.ComplaintReasonsFactory
import app.complaint.reasons.SendReportUseCase
import app.events.EventListener
import app.flow.BaseViewModel
import app.usecase.NoParams
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import either.getOrThrow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

/**
 * The complaint screen that lists the reasons to choose from, for the profile [publicId] reported
 * from [source]. The reasons are loaded once, when the view model is built; a failure goes to
 * currentState.
 */
class ComplaintViewModel(
    router: Router,
    val publicId: String,
    val source: String,
    val analytics: EventListener,
    private val reasonsFactory: ComplaintReasonsFactory,
    val sendComplaintUseCase: SendReportUseCase,
) : BaseViewModel(router) {

    /** The reasons, in the order the factory gives them; empty until loaded. */
    val reasons = MutableStateFlow<List<Reason>>(emptyList())

    /** There is no replay, so an event emitted while nothing collects is lost. */
    val events = MutableSharedFlow<Unit>()

    init {
        launchInternal {
            @Suppress("UNCHECKED_CAST")
            reasons.value = reasonsFactory(NoParams).getOrThrow() as List<Reason>
        }
    }
}
