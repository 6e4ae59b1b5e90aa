package app.usecase

import either.ApiResponse
import either.Left
import either.Right
import kotlin.coroutines.cancellation.CancellationException

/**
 * A use case: subclasses do the work in execute; callers invoke it and get Right with the result
 * or Left with what it threw. Cancellation is not caught.
 */
abstract class UseCase<in P, R : Any>(@Suppress("UNUSED_PARAMETER") flags: Int = 5) {

    protected abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): ApiResponse<R, Throwable> = try {
        Right(execute(params))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Left(e)
    }
}

typealias SuspendUseCase<P, R> = UseCase<P, R>

/** For callers outside the use case: runs it as invoke does. */
suspend fun <P, R : Any> UseCase<P, R>.execute(params: P): ApiResponse<R, Throwable> = invoke(params)
