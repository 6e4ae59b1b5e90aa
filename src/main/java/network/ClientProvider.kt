package network

import app.chat.stream.HeaderInterceptor
import javax.inject.Provider

/** The HTTP client's interceptor that adds the app's headers to every request. */
object ClientProvider : Provider<Any> {
    override fun get(): Any = HeaderInterceptor()
}
