/*
 * Builds repositories and services from an AppComponent. The constructor picks one provider by
 * kind. createSettingsRepository and createSyncRepository cast that provider's value to
 * SharedPreferences or EventsDao, so a kind whose binding yields another type makes them throw
 * ClassCastException. The Retrofit services all come from the component cast to AppComponentImpl.
 */
package di.repositories

import android.content.SharedPreferences
import analytics.storage.EventDispatchers
import app.core.SessionHandler
import app.credits.CreditsApi
import app.credits.CreditsLocalSource
import app.credits.CreditsManager
import app.credits.CreditsRemoteSource
import app.dispatch.DispatchHolder
import app.core2.Dispatcher
import app.session.api.AuthApi
import dagger.internal.DoubleCheck
import javax.inject.Provider
import di.bindings.BindingProvider
import di.cached.CachedFactory
import di.chained.ChainedFactory
import di.AppComponent
import di.AppComponentImpl
import di.entries.EntryProvider
import di.modules.ModuleProvider
import di.scoped.ScopedFactory
import net.sync.SyncApi
import storage.room.EventsDao

class RepositoryFactory(
    val component: AppComponent,
    kind: Int,
) {

    // The kind selects which binding backs the provider
    val provider: Provider<*> = when (kind) {
        // DoubleCheck makes the wrapped factory run at most once and returns that cached value on
        // every later get.
        1 -> DoubleCheck.provider(ScopedFactory(BindingProvider(component, 22), 24))
        2 -> DoubleCheck.provider(CachedFactory(EntryProvider(component, 3), 15))
        else -> DoubleCheck.provider(
            ChainedFactory(
                DoubleCheck.provider(ChainedFactory(ModuleProvider(component, 24), 25)),
                26
            )
        )
    }

    /**
     * Each call builds a new Dispatcher around a new SessionHandler. checkNotNull throws
     * IllegalStateException if the component's retrofit() returns null.
     */
    fun createMetricsRepository(): Dispatcher {
        return Dispatcher(
            SessionHandler(
                checkNotNull((component as AppComponentImpl).retrofit()).create(
                    AuthApi::class.java
                ),
                19
            ),
            23
        )
    }

    /**
     * The SharedPreferences come from the cached provider, so separately built managers share one
     * instance.
     */
    fun createSettingsRepository(): CreditsManager {
        return CreditsManager(
            CreditsLocalSource(provider.get() as SharedPreferences),
            CreditsRemoteSource(
                checkNotNull((component as AppComponentImpl).retrofit()).create(
                    CreditsApi::class.java
                )
            )
        )
    }

    fun createSyncRepository(): EventDispatchers {
        val eventsDao = provider.get() as EventsDao
        val storage = DispatchHolder(eventsDao)
        val syncApi = checkNotNull((component as AppComponentImpl).retrofit()).create(SyncApi::class.java)
        return EventDispatchers(
            14,
            storage = storage,
            sync = DispatchHolder(syncApi, 10)
        )
    }

    // The names the DI switch (app.di3.ServiceFactory) calls: the credits repository of kind 2,
    // and for kind 1 the session preferences and the auth service.
    fun repository(): CreditsManager = createSettingsRepository()

    /**
     * Returns the same provider object, so values read here and by the create methods are one
     * cached instance.
     */
    val preferences: Provider<*> get() = provider

    internal fun apiService(): AuthApi = checkNotNull((component as AppComponentImpl).retrofit()).create(AuthApi::class.java)
}
