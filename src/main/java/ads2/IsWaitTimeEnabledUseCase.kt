package ads2

class IsWaitTimeEnabledUseCase(
    private val configManager: ConfigManager
) {
    suspend fun isWaitTimeEnabled(): Boolean =
        configManager.getLong("return_inter_wait_time_limit") != 0L
}
