/*
 * Refreshes the activity progress hint state on the view model, then shows the hint once when
 * allowed. Loading is cleared first, and hint availability is stored, counting a missing result as
 * false. If the hint may be shown, a swipe event is emitted and the hint is then marked as shown.
 */
package app.zenlevel

import logging.ErrorLogger
import app.usecase.DispatcherHolder
import util.AppUtils
import kotlin.coroutines.Continuation

class ProgressBarHitCoroutine(
    private val owner: BrivoFenViewModel,
) : suspend (Any?) -> Unit {
    constructor(owner: BrivoFenViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /** As a step of the cards' pipeline: the check runs again with each page. */
    override suspend fun invoke(page: Any?) = invoke()

    suspend operator fun invoke() {
        owner.loadingState.value = false


        owner.hintShownState.value =  AppUtils
            .valueOrDefault(
                owner
                    .isActivityProgressAvailableUseCase(
                        DispatcherHolder
                    ),
                false
            )

        val canBeShown: Boolean = AppUtils
            .valueOrDefault(
                owner
                    .isActivityProgressHintBeShownUseCase(
                        DispatcherHolder
                    ),
                false
            )

        if (!canBeShown) {
            ErrorLogger
                .d("Activity Progress Bar Hit can't be shown")
            return
        }
        ErrorLogger
            .d("Activity Progress Bar Hit can be shown")
        // The event is emitted before the shown flag is set, so a failure while marking still
        // leaves the event delivered.
        owner.swipeEvents.emit(Unit)

        owner.setActivityProgressHintShownUseCase(
            DispatcherHolder
        )
    }
}
