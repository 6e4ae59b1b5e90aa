/*
 * Takes a push click id and either logs that it is missing or hands it to the push manager's
 * saveToken. execute only delegates to sendClick.
 */
package app.home.tasks

import logging.ErrorLogger
import app.push.notification.PushNotificationManager
import app.push.notification.ClearDataContinuation
import app.usecase.SuspendUseCase

class SendPushClickAction(
    private val pushManager: ClearDataContinuation
) : SuspendUseCase<Params, Unit>(5) {

    override suspend fun execute(push: Params) {
        sendClick(push)
    }

    suspend fun sendClick(push: Params) {
        val clickId = push.clickId
        // Both null and the empty string take this branch, so saveToken never receives an empty
        // id.
        if (clickId.isNullOrEmpty()) {
            ErrorLogger.logger.debug("A click id is empty or null")
        } else {
            // For example, click id "abc" logs "Sending a push click id(abc)" and then saves
            // "abc".
            ErrorLogger.logger.debug("Sending a push click id($clickId)")
            (pushManager as PushNotificationManager).saveToken(clickId)
        }
    }
}
