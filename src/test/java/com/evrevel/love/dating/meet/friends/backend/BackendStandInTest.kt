package com.evrevel.love.dating.meet.friends.backend

import api.profile.ProfileApi as MyProfileApi
import app.config.AppConfig
import app.config.ServerAddress
import app.error.ExceptionResult
import app.error.HttpError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import network.retrofit.RetrofitBuilderProvider
import network.retrofit.RetrofitProvider
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.net.ServerSocket
import java.net.Socket

/**
 * The stand-in backend (stubs/backend), reached through the app's RetrofitProvider with the server
 * setting pointing at it: its start, which other test classes use, and the app's errors for failed calls.
 */
class BackendStandInTest {

    @Test
    fun failedCallsReachTheAppAsItsErrors() = runBlocking {
        fun profileApi() = RetrofitProvider({ AppConfig() }, RetrofitBuilderProvider({ Moshi.Builder().build() }, { OkHttpClient() }))
            .get().create(MyProfileApi::class.java)
        // Without a session cookie the server answers 401.
        val unauthorized = runCatching { profileApi().getMyProfile("guid", 1) }.exceptionOrNull()
        assertEquals(401, (unauthorized as HttpError).code)
        // A server that does not answer at all.
        val running = System.getProperty(ServerAddress.SETTING)
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:$closedPort")
        val unreachable = try { profileApi() } finally { System.setProperty(ServerAddress.SETTING, running) }
        assertTrue(runCatching { unreachable.getMyProfile("guid", 1) }.exceptionOrNull() is ExceptionResult)
    }

    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startStandIn() = startStandIn(0)

        /** Starts the stand-in with each chat message costing [messagePrice] credits. */
        @JvmStatic
        fun startStandIn(messagePrice: Int) {
            val port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "$port", "--quiet", "--message-price", "$messagePrice")
                .inheritIO().start()
            repeat(100) {
                if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) {
                    System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:$port")
                    return
                }
                Thread.sleep(100)
            }
            error("the stand-in backend did not start")
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            System.clearProperty(ServerAddress.SETTING)
            server.destroy()
        }
    }
}
