/*
 * Logs an attempt and asks the view model's use case to reset the activity progress if needed. The
 * secondary constructor accepts a continuation, ignores it, and builds the same object.
 */
package app.zenlevel

import logging.ErrorLogger
import app.usecase.DispatcherHolder
import kotlin.coroutines.Continuation

class ResetProgressBarCoroutine(
    private val owner: BrivoFenViewModel,
) : suspend () -> Unit {
    constructor(owner: BrivoFenViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke() {
        ErrorLogger
            .d("Trying to reset a activity progress bar by periodic worker...")
        owner.resetActivityProgressIfNeededUseCase(
            DispatcherHolder
        )
    }
}
