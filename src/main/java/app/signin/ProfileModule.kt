package app.signin

import javax.inject.Provider

/**
 * The providers of one auth screen's view model, in constructor order. The sign-in presenter's
 * factory reads them as router, events, context, sign-in use case, config repository and screens
 * provider; the sign-up screen's graph fills the same six slots with router, events, session
 * handle and its three sign-up use cases.
 */
class ProfileModule(
    @JvmField val routerProvider: Provider<*>,
    @JvmField val eventsProvider: Provider<*>,
    @JvmField val contextProvider: Provider<*>,
    @JvmField val signInUseCaseProvider: Provider<*>,
    @JvmField val configRepositoryProvider: Provider<*>,
    @JvmField val signInScreensProvider: Provider<*>,
)
