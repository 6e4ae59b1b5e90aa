package app.di.checks

import dagger.internal.Preconditions

/** Dagger's checks that a component method or a provides method gave no null. */
object NullChecks {

    fun <T : Any> fromComponent(value: T?): T = Preconditions.checkNotNullFromComponent(value)

    fun <T : Any> fromProvides(value: T?): T = Preconditions.checkNotNullFromProvides(value)
}
