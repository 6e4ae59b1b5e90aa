package app.splash.di

/** The splash screen's component: what its view model is made with. */
class SplashComponent(private val viewModelProvider: SplashViewModelProvider) {

    val viewModelFactory get() = viewModelProvider.get()
}
