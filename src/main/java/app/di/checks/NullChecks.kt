package app.di.checks

/** The DI switch's names for dagger's null checks (common.NullChecks). */
object NullChecks {

    fun <T : Any> fromComponent(value: T?): T = common.NullChecks.requireFromComponent(value)

    fun <T : Any> fromProvides(value: T?): T = common.NullChecks.requireProvided(value)
}
