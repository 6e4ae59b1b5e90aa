package media

import app.prefs.StatsStore
import app.usecase.NoParams
import app.usecase.SuspendUseCase

/**
 * Stores that the user accepted the terms of use and the privacy policy on the terms screen.
 */
class MediaLoader(
    private val statsStore: StatsStore,
) : SuspendUseCase<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) = statsStore.setTermsOfUseAccepted()
}
