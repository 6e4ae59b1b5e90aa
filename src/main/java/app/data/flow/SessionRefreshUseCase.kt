/*
 * Asks the config repository to refresh and ignores its parameters; errors from the refresh reach
 * the caller.
 */
package app.data.flow

import app.settings.ConfigRepository
import app.usecase.NoParams
import app.usecase.SuspendUseCase

class SessionRefreshUseCase (val sessionManager: ConfigRepository) : SuspendUseCase<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        sessionManager.refresh()
    }
}
