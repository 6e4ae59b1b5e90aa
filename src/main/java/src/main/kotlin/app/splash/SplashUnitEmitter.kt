package app.splash

class SplashUnitEmitter(private val viewModel: SplashViewModel) : suspend () -> Unit {
    /**
     * Each call emits one Unit; SplashFragment collects unit and answers with
     * ApplyLanguageAndRestart.
     */
    override suspend fun invoke() {
        viewModel.unit.emit(Unit)
    }
}
