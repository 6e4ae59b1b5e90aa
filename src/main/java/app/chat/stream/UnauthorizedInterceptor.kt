/*
 * Passes each request through unchanged. When the server answers 401, it clears the session,
 * blocking the network thread until that finishes, then returns the same response.
 */
package app.chat.stream

import app.session.SessionRouter
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor(val dataProvider: SessionRouter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            runBlocking { dataProvider.clearSession() }
        }
        return response
    }
}
