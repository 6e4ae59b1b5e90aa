/*
 * Holds the viewer's photos and position as state flows that the fragment collects. On creation it
 * logs one opening event per instance, whose name is the source string followed by the event's own
 * name.
 */
package imageviewer

import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.flow.AnalyticsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

class ImageViewerViewModel(
        router: Router,
        analytics: EventListener,
        val photos: List<String>,
        position: Int,
        @JvmField val source: String
) : AnalyticsViewModel(router, analytics) {

    val photosFlow = MutableStateFlow(photos)
    @JvmField
    val positionFlow = MutableStateFlow(position)
    @JvmField
    var isDirty = false

    init {
        val builder = StringBuilder(source)
        val event = AnalyticsEvents.PHOTO_FULL_OPENED_INTERNAL
        analytics.logEventWithParams(event.withName(builder.append(event.name).toString()), null)
    }
}
