package app.di.supplier

import javax.inject.Provider

/** The DI switch's name for dagger's double check (providers.Providers). */
object Providers {

    /** Builds on the first get() and gives that same object to every later get(). */
    fun lazy(provider: Provider<*>): Provider<Any> = providers.Providers.provide(provider)
}
