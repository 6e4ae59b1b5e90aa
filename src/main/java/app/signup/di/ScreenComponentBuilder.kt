package app.signup.di

import javax.inject.Provider

/**
 * The sign-up screen's graph: built once per fragment, it provides the screen's view model factory.
 */
class ScreenComponentBuilder {

    lateinit var viewModelFactoryProvider: Provider<*>
}
