package app.di.supplier

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Dagger's wrappers of a provider. */
object Providers {

    /** Builds on the first get() and gives that same object to every later get(). */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun lazy(provider: Provider<*>): Provider<Any?> = DoubleCheck.provider(provider as Provider<Any?>)
}
