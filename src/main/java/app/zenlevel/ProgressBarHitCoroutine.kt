package app.zenlevel

import logging.ErrorLogger
import app.usecase.DispatcherHolder
import util.AppUtils

class ProgressBarHitCoroutine(
    private val owner: BrivoFenViewModel,
) {
    suspend operator fun invoke() {
        owner.loadingState.value = false


        // Both checks fall back to false when no value comes back, so a failed check never shows
        // the hint.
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
        // The hint is marked shown only after the event is emitted. When canBeShown is false,
        // nothing is emitted or marked.
        owner.swipeEvents.emit(Unit)

        owner.setActivityProgressHintShownUseCase(
            DispatcherHolder
        )
    }
}
