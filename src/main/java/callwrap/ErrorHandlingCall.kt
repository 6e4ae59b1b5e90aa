package callwrap

import app.error.ExceptionResult
import app.error.HttpError
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit call whose failures reach the caller as the app's errors: an HTTP error status becomes
 * HttpError with that status, and a failure without an answer (no connection, a broken body)
 * ExceptionResult. Other failures pass unchanged.
 */
class ErrorHandlingCall<T>(private val call: Call<T>) : Call<T> {

    override fun enqueue(callback: Callback<T>) = call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                callback.onResponse(this@ErrorHandlingCall, response)
            } else {
                callback.onFailure(this@ErrorHandlingCall, HttpError(response.code(), response.message()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onFailure(this@ErrorHandlingCall, if (t is IOException) ExceptionResult(t) else t)
        }
    })

    override fun execute(): Response<T> = call.execute()

    override fun clone(): Call<T> = ErrorHandlingCall(call.clone())

    override fun isExecuted(): Boolean = call.isExecuted

    override fun cancel() = call.cancel()

    override fun isCanceled(): Boolean = call.isCanceled

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()
}
