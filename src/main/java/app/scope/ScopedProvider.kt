package app.scope

import javax.inject.Provider

/** Makes its delegate's object once and hands out that one after. */
class ScopedProvider<T> private constructor(val delegate: Provider<T>) : Provider<T> {

    private val value by lazy { delegate.get() }

    override fun get(): T = value

    companion object {
        @JvmStatic
        fun <T> of(delegate: Provider<T>) = ScopedProvider(delegate)
    }
}
