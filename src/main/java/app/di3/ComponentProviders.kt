package app.di3

import di.AppComponentImpl
import javax.inject.Provider

/** The component's sign-in manager as a provider, for the DI switch's branches that read it so. */
internal val AppComponentImpl.socialAuthManagerProvider: Provider<Any>
    get() = Provider<Any> { socialAuthManager() }
