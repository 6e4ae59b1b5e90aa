package common

import dagger.internal.Preconditions

/** Dagger's null checks on what a provides method or a component method gave. */
object NullChecks {

    fun <T : Any> requireProvided(value: T?): T = Preconditions.checkNotNullFromProvides<T>(value)

    fun <T : Any> requireFromComponent(value: T?): T = Preconditions.checkNotNullFromComponent<T>(value)
}
