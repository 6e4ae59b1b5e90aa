/*
 * Holds the state behind the child-reason list: the raw child reasons for lookups, their menu
 * items for display, and two event flows that the fragment collects for navigation. The list is
 * published once from init. The fragment's tap handler emits to the event flows and uses the
 * exposed use case and analytics listener.
 */
package app.complaint

import app.complaint.reasons.SendReportUseCase
import app.events.EventListener
import app.flow.EventViewModel
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.menu.MenuItem2
import router.parcel.Router

class SelectReasonViewModel(
    router: Router,
    val publicId: String,
    val source: String,
    val childReasonList: List<Reason.Child>,
    val analytics: EventListener,
    val sendComplaintUseCase: SendReportUseCase,
) : EventViewModel(router) {

    val reasonItems = MutableStateFlow<List<MenuItem2>>(emptyList())
    val childReasons = MutableStateFlow<List<Reason.Child>>(emptyList())
    /**
     * With no replay or buffer, an emission while nothing collects is dropped.
     */
    val closeEvents = MutableSharedFlow<Unit>()
    val childSelectedEvents = MutableSharedFlow<Reason.Child>()

    init {
        publishReasons(false)
    }

    /**
     * Both flows come from the same list in the same order, so each item ID matches a child
     * reason.
     */
    fun publishReasons(isLoading: Boolean) {
        childReasons.value = childReasonList
        reasonItems.value = childReasonList.map { item ->
            MenuItem2(
                id = item.id,
                nameRes = item.nameRes,
                titleIconRes = null,
            )
        }
    }
}
