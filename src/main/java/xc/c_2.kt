package xc

import javax.inject.Provider

/**
 * Dagger's instance factory: provides the one instance it was made with, which stays readable as [b].
 */
class c_2<T>(@JvmField val b: T) : Provider<T> {

    override fun get(): T = b

    companion object {
        @JvmStatic
        fun <T> a(instance: T): c_2<T> = c_2(requireNotNull(instance) { "instance cannot be null" })
    }
}
