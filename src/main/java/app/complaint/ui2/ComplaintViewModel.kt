/*
 * Holds the arguments and services the complaint fragment uses to send a report. Its events flow
 * tells the fragment to show the finish screen once the report call has returned.
 */
package app.complaint.ui2

import app.complaint.reasons.SendReportUseCase
import app.events.EventListener
import app.flow.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router

class ComplaintViewModel(
    router: Router,
    val publicId: String,
    val source: String,
    val analytics: EventListener,
    val sendComplaintUseCase: SendReportUseCase,
) : BaseViewModel(router) {

    val events = MutableSharedFlow<Unit>()

    /** Runs the block with the screen's error and loading states. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchInternal(block = block)
}
