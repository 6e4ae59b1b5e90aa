/*
 * The events flow replays the latest Unit to each new collector.
 */
package complaint

import app.flow.EventViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router

class ComplaintViewModel(router: Router) : EventViewModel(router) {
    val events = MutableSharedFlow<Unit>(replay = 1)
}
