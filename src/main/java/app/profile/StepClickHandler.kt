/*
 * Routes a click to one of four step-editor actions chosen by type: opening the flow without back,
 * launching the next-step block, saving with a loading state, or finishing the editing flow.
 */
package app.profile

import android.view.View
import app.analytics.AnalyticsEvents
import app.flow.FlowNavigator
import app.navigation.RouterExtensions
import router.core.AppRouter

class StepClickHandler(val fragment: MyProfileEditorFragment, val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        // Any type other than 0, 1 or 2 falls to the finishing branch.
        when (type) {
            0 -> {
                fragment.viewModel.openFlow(false)
            }
            1 -> {
                val viewModel = fragment.viewModel
                FlowNavigator.launch(viewModel, block = NextStepBlock(viewModel, null))
            }
            2 -> {
                val viewModel = fragment.viewModel
                FlowNavigator.launchWithLoading(viewModel, block = SaveStepBlock(viewModel, null))
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEventWithParams(AnalyticsEvents.PROFILE_EDITING_FINISHED, null)
                // tryEmit does not suspend; with the one-slot buffer the signal can be dropped if
                // it is full.
                viewModel.events.tryEmit(Unit)
                val router = viewModel.router
                (router as AppRouter).closeFlow(viewModel.scopeFlowTag)
                RouterExtensions.finish(router)
            }
        }
    }
}
