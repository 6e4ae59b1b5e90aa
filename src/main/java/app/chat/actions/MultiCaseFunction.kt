/*
 * A single two-argument function whose behaviour is fixed at construction by kind. Depending on
 * kind it compares profile photo lists, merges coroutine contexts, counts ThreadContextElements or
 * picks the first one. Any kind outside 0..7 throws UnsupportedOperationException.
 */
package app.chat.actions

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement

internal class MultiCaseFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, params2: Any?): Any? {
        return when (kind) {
            // Each cast throws if its argument is null or of another type; kinds 1 and 5 ignore
            // params2.
            0 -> (params as MyProfile).data.unlockedPhotoIds == (params2 as MyProfile).data.unlockedPhotoIds
            1 -> params as Boolean
            2 -> (params as CoroutineContext) + (params2 as CoroutineContext.Element)
            3 -> (params as CoroutineContext) + (params2 as CoroutineContext.Element)
            4 -> params == params2
            5 -> (params as Int) + 1
            6 -> if (params2 is ThreadContextElement<*>) {
                // a count of zero is replaced by the element itself
                val count = params as? Int ?: 1
                // For example, count 2 with an element gives 3, and a non-Int params counts as 1,
                // giving 2.
                if (count == 0) params2 else count + 1
            } else {
                params
            }
            // Returns params if it is non-null, otherwise params2 if it is a ThreadContextElement,
            // otherwise null.
            7 -> (params as ThreadContextElement<*>?) ?: (params2 as? ThreadContextElement<*>)
            // kotlinx.coroutines' ThreadContext state update (its internal ThreadState) was merged in here; dropped.
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
