/*
 * Passes a text to the splash view model's events flow unless skip is true.
 */
package app.splash

class SplashTextCollector(private val viewModel: SplashViewModel) : suspend (String?, Boolean) -> Unit {
    override suspend fun invoke(text: String?, skip: Boolean) {
        if (skip) {
            return
        }
        viewModel.events.emit(text)
    }
}
