package ads2

import config.ConfigManager

class IsWaitTimeEnabledUseCase(
    private val configManager: ConfigManager
) {
    suspend fun isWaitTimeEnabled(): Boolean =
        configManager.getLong("return_inter_wait_time_limit") != 0L
}
