/*
 * Adds a fixed X-Frontend header to every outgoing request, then continues the chain with the
 * rebuilt request.
 */
package app.chat.stream

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Frontend", "1-1.24.0.110")
                .build()
        )
}
