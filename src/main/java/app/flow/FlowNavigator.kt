package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a screen's work in its view model's scope, as the step buttons of the profile editor do. */
object FlowNavigator {

    /** Runs block with the view model's error and loading state left alone (launchScoped). */
    fun launch(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.launchScoped(block = block)

    /** Runs block with loading shown and a failure kept as the current error (launchSafely). */
    fun launchWithLoading(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.launchSafely(block = block)
}
