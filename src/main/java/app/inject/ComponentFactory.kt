package app.inject

import javax.inject.Provider

/**
 * Holds one built instance and provides it on every get, as Dagger's instance factory does, with
 * the instance readable directly.
 */
class ComponentFactory<T>(val instance: T) : Provider<T> {

    override fun get(): T = instance

    companion object {
        @JvmStatic
        fun <T> create(instance: T): ComponentFactory<T> = ComponentFactory(instance)
    }
}
