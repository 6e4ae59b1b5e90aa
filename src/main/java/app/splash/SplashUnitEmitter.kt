package app.splash

import kotlinx.coroutines.flow.first

class SplashUnitEmitter(private val viewModel: SplashViewModel) : suspend () -> Unit {
    /**
     * Each call emits one Unit; SplashFragment collects unit and answers with
     * ApplyLanguageAndRestart.
     */
    override suspend fun invoke() {
        // unit keeps no signal for a later collector, and the start-up can get here before the
        // splash collects (from the view model's creation in onViewCreated, or while the splash is
        // stopped): the signal waits until the splash collects it.
        viewModel.unit.subscriptionCount.first { it > 0 }
        viewModel.unit.emit(Unit)
    }
}
