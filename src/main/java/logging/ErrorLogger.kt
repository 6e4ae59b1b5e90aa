package logging

import timber.log.Timber

/**
 * The app's log: every call goes to Timber, so the trees that the app plants decide where it ends
 * up. logger and instance are the same object, for callers that reach it through them.
 */
object ErrorLogger {

    @JvmStatic
    val logger: ErrorLogger get() = this

    @JvmStatic
    val instance: ErrorLogger get() = this

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun logDebug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun logVerbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun logWarning(throwable: Throwable?, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)

    fun e(throwable: Throwable?) = Timber.e(throwable)

    fun logError(throwable: Throwable?) = Timber.e(throwable)

    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun log(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun log(throwable: Throwable?, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
}
