package app.zenlevel

import logging.ErrorLogger
import app.usecase.DispatcherHolder

class ResetProgressBarCoroutine(
    private val owner: BrivoFenViewModel,
) {
    /**
     * Whether a reset actually happens is decided inside the use case, not here.
     */
    suspend operator fun invoke() {
        ErrorLogger
            .d("Trying to reset a activity progress bar by periodic worker...")
        owner.resetActivityProgressIfNeededUseCase(
            DispatcherHolder
        )
    }
}
