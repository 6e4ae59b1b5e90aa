package providers

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Scoping for the component's providers. */
object Providers {

    /** Dagger's double check: [provider]'s value is made on the first get() and kept for later ones. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun provide(provider: Provider<*>): Provider<Any> = DoubleCheck.provider(provider as Provider<Any>)
}
