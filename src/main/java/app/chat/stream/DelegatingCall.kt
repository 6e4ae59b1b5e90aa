/*
 * Wraps a Retrofit Call so that every method forwards straight to the delegate, with two
 * exceptions. enqueue hands the callback to a CallbackWrapper along with this wrapper. clone wraps
 * the delegate's clone, so the copy keeps the same enqueue behaviour.
 */
package app.chat.stream

import app.callback.CallbackWrapper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelegatingCall<T>(val delegate: Call<T>) : Call<T> {
    override fun clone(): DelegatingCall<T> = DelegatingCall(delegate.clone())

    override fun cancel() = delegate.cancel()

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(CallbackWrapper(15, callback, this))
    }

    override fun execute(): Response<T> = delegate.execute()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
