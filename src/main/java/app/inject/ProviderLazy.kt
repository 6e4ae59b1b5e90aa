package app.inject

import javax.inject.Provider

/**
 * Builds its value once, on the first get, from [provider] and gives the same value after, as
 * Dagger's double check does.
 */
class ProviderLazy<T>(provider: Provider<T>) : Provider<T>, dagger.Lazy<T> {

    private val value by lazy { provider.get() }

    override fun get(): T = value
}
