/*
 * Removes the stored push token when run. execute ignores its dispatcher holder and calls
 * syncPushToken.
 */
package app.home.tasks

import app.usecase.DispatcherHolder
import app.push.notification.PushNotificationManager
import app.push.notification.ClearDataContinuation
import app.usecase.SuspendUseCase

class PushSyncAction(
    private val pushManager: ClearDataContinuation
) : SuspendUseCase<DispatcherHolder, Unit>(5) {

    override suspend fun execute(dispatcherHolder: DispatcherHolder) {
        syncPushToken()
    }

    /**
     * The cast throws ClassCastException unless the injected manager is a PushNotificationManager.
     */
    suspend fun syncPushToken() {
        (pushManager as PushNotificationManager).removeToken()
    }
}
