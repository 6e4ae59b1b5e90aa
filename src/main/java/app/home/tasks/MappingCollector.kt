/*
 * Converts each value handed to emit with a fixed conversion chosen by kind, then passes the
 * result to downstream or drops it. Kind is set once at construction, so every value this
 * collector sees goes through the same branch.
 */
package app.home.tasks

import android.util.Patterns
import app.counter.Counter
import app.counter.EmptyContinuation
import app.photo.GalleryPhotoItem
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import either.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import storage.room.UserActivityEntity
import tracker.AliveEvent
import tracker.TrackerEvent
import tracking.UserActivity
import util.AppUtils
import java.util.Locale

/** Maps each incoming value according to [kind] and forwards the result to [downstream]. */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * A value whose runtime type does not fit the cast for kind throws ClassCastException before
     * anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Zero maps to EmptyContinuation.instance, any other count such as 3 becomes
            // Counter(3), and a Double 2.7 is first truncated to 2.
            0 -> downstream.emit((value as Number).toInt().let { if (it == 0) EmptyContinuation.instance else Counter(it) })
            // An empty tag emits null instead of a Locale.
            1 -> downstream.emit((value as String).let { if (it.isEmpty()) null else Locale.forLanguageTag(it) })
            // Events with any other id are dropped; matching events pass on unchanged.
            2 -> { if ((value as TrackerEvent).id == AliveEvent.TRACKER_TRACKER_DATA_AVAILABLE) downstream.emit(value) }
            3 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, EmptyContinuation.instance))
            4 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, EmptyContinuation.instance))
            5 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, EmptyContinuation.instance))
            6 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, EmptyContinuation.instance))
            7 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, EmptyContinuation.instance))
            8 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            9 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            10 -> downstream.emit((value as String).isNotEmpty())
            // A null value becomes the text "null", which has no @ and so emits false.
            11 -> downstream.emit(Patterns.EMAIL_ADDRESS.matcher((value as String?).toString()).matches())
            // Null values are dropped; other values pass on unchanged.
            12 -> if (value != null) downstream.emit(value)
            13 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            // Sets a floor of 5: 3 emits 5, while 8 emits 8.
            14 -> downstream.emit(maxOf(5, (value as Number).toInt()))
            15 -> downstream.emit((value as MyProfile).lookingFor)
            16 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            17 -> downstream.emit(AppUtils.dataOrDefault(value as ApiResponse<*, *>, 5))
            18 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            19 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            20 -> downstream.emit((value as List<*>).size)
            21 -> downstream.emit((value as List<*>).isEmpty())
            22 -> downstream.emit((value as Set<*>).toList())
            23 -> downstream.emit(!(value as String?).isNullOrEmpty())
            // Up to 10 items emit true; 11 items emit false.
            24 -> downstream.emit((value as List<*>).size <= 10)
            25 -> downstream.emit((value as List<*>).isNotEmpty())
            // Stops at the first checked item, and throws if an element is not a GalleryPhotoItem.
            26 -> downstream.emit((value as List<*>).any { (it as GalleryPhotoItem).checked })
            27 -> downstream.emit(AppUtils.dataOrNull(value as ApiResponse<*, *>))
            // Any kind not listed, including negatives, falls to the next branch, which copies
            // each entity's id, type and date into a UserActivity.
            28 -> downstream.emit((value as String?).isNullOrEmpty())
            else -> downstream.emit((value as List<UserActivityEntity>).map { UserActivity(id = it.id, type = it.type, date = it.date) })
        }
    }
}
