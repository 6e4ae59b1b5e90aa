package app.viewmodel2

import app.profile.api.ProfileApi
import app.auth.AuthRemoteSource
import app.di3.ServiceFactory
import app.quaterio.QuateRioDispatcher
import di.AppComponentImpl
import javax.inject.Provider
import org.chromium.net.b_2

/**
 * The app component's bindings that [SwitchingProvider] reads through providers: the auth remote
 * source over the server's profile calls (mode 0 fetches the profile, mode 1 posts the like), the
 * activities scheduler and the session.
 */
val AppComponentImpl.authRemoteSourceProvider: Provider<Any>
    get() = Provider<Any> {
        val profileSource = b_2(retrofit().create(ProfileApi::class.java))
        AuthRemoteSource(QuateRioDispatcher(profileSource, 0), QuateRioDispatcher(profileSource, 1))
    }

val AppComponentImpl.schedulerProvider: Provider<Any>
    get() = Provider<Any> { ServiceFactory(Provider<Any> { this }, 14).get() }

val AppComponentImpl.sessionProvider: Provider<Any>
    get() = Provider<Any> { configRepository() }
