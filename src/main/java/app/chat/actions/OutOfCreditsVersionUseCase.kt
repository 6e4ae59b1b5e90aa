/*
 * Chooses which out-of-credits variant to use by reading the long config value under
 * resend_message_type.
 */
package app.chat.actions

import config.ConfigManager
import app.usecase.SuspendUseCase
import outofcredits.OutOfCreditsVersion
import app.usecase.NoParams

class OutOfCreditsVersionUseCase(
    val configManager: ConfigManager
) : SuspendUseCase<NoParams, OutOfCreditsVersion>() {
    override suspend fun execute(params: NoParams): OutOfCreditsVersion {
        val version = configManager.getLong(
            "resend_message_type"
        )
        // Only the value 1 selects V2. Every other value, such as 0 or 2, falls through to V1.
        return if (version.toLong() == 1L) {
            OutOfCreditsVersion.OutOfCreditsV2
        } else {
            OutOfCreditsVersion.OutOfCreditsV1
        }
    }
}
