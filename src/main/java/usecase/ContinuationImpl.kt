package usecase

/**
 * An operation chosen by its kind whose answer may be null (a use case of app.usecase answers a
 * value). flags are the same flags as app.usecase.UseCase's.
 */
abstract class ContinuationImpl(val flags: Int) {
    abstract suspend fun execute(params: Any): Any?
}
