package app.zenberel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waits for the config, then polls until a non-empty value is available.
suspend fun waitForSettingValue(repository: AppSetupTask) {
    // Value checks start only after the config is ready.
    repository.configManager.awaitReady()
    getting@ while (true) {
        val currentValue = repository.eventTracker.getCampaignName()
        // Null and empty both keep polling every 50 ms, with no timeout.
        if (!currentValue.isNullOrEmpty()) {
            break@getting
        } else {
            withContext(Dispatchers.IO) {
                shortDelayJob()
            }
        }
    }
}
