package app.profile

import kotlinx.coroutines.CoroutineScope

/** The next button's work: saves the edited profile and moves to the next step (saveProfile). */
class NextStepBlock(private val viewModel: StepViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveProfile()(scope)
}

/** The save button's work: saves the edited profile, then finishes editing (launchLoading). */
class SaveStepBlock(private val viewModel: StepViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.launchLoading()(scope)
}

/**
 * Ends the editing once the profile is saved, as the done button does: the finish is logged when
 * the profile was saved, the finish signal goes out, the editor's flow is closed and the screen left.
 */
internal fun StepViewModel.finish(saved: Boolean) {
    if (saved) {
        analytics.logEventWithParams(app.analytics.AnalyticsEvents.PROFILE_EDITING_FINISHED, null)
    }
    events.tryEmit(Unit)
    router.closeFlow(scopeFlowTag)
    app.navigation.RouterExtensions.finish(router)
}
