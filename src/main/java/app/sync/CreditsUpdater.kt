/*
 * Suspends on messageSender.warmUp. The message call is skipped if warmUp throws.
 */
package app.sync

import logging.ErrorLogger

class CreditsUpdater(
    private val dependencies: SyncOwner
) {

    suspend operator fun invoke() {
        dependencies.messageSender.warmUp()
        ErrorLogger.d("Credits have been updated")
    }
}
