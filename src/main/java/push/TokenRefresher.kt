/*
 * Removes the stored push token through the service's app component, if that component exists.
 */
package push

import com.evrevel.love.dating.meet.friends.push.manager.internal.common.MessagingService
import kotlinx.coroutines.CoroutineScope

internal class TokenRefresher(private val service: MessagingService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A missing app component ends the call with nothing removed.
        val appComponent = service.appComponent ?: return
        appComponent.removeToken()
    }
}
