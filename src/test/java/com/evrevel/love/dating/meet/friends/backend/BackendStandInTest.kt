package com.evrevel.love.dating.meet.friends.backend

import api.profile.ProfileApi as MyProfileApi
import app.billing3.VerifyPurchaseApi
import app.chat.MessagesApi
import app.chat.data.ChatsService
import app.credits.CreditsApi
import app.config.AppConfig
import app.config.ServerAddress
import app.error.ExceptionResult
import app.error.HttpError
import app.photo2.PhotoUrlBuilder
import app.notifications.UserListApi
import app.profile.api.ProfileApi
import app.registration.RegistrationApi
import app.remote.refdata.ReferenceDataApi
import app.session.api.AuthApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import network.retrofit.RetrofitBuilderProvider
import network.retrofit.RetrofitProvider
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.ServerSocket
import java.net.Socket
import java.util.Base64

/**
 * The app's Retrofit interfaces against the stand-in backend (stubs/backend), reached through the
 * app's RetrofitProvider with the server setting pointing at it.
 */
class BackendStandInTest {

    /** One signed-in app: its own cookies, as the app's cookie jar keeps them. */
    private class Client {
        private val cookies = mutableListOf<Cookie>()
        private val retrofit: Retrofit = RetrofitProvider(
            { AppConfig() },
            {
                Retrofit.Builder()
                    .client(OkHttpClient.Builder().cookieJar(object : CookieJar {
                        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                            this@Client.cookies += cookies
                        }

                        override fun loadForRequest(url: HttpUrl) = cookies.filter { it.matches(url) }
                    }).build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            },
        ).get()

        val auth: AuthApi = retrofit.create(AuthApi::class.java)
        val registration: RegistrationApi = retrofit.create(RegistrationApi::class.java)
        val myProfile: MyProfileApi = retrofit.create(MyProfileApi::class.java)
        val profiles: ProfileApi = retrofit.create(ProfileApi::class.java)
        val lists: UserListApi = retrofit.create(UserListApi::class.java)
        val purchases: VerifyPurchaseApi = retrofit.create(VerifyPurchaseApi::class.java)
        val chats: ChatsService = retrofit.create(ChatsService::class.java)
        val messages: MessagesApi = retrofit.create(MessagesApi::class.java)
        val credits: CreditsApi = retrofit.create(CreditsApi::class.java)
        val referenceData: ReferenceDataApi = retrofit.create(ReferenceDataApi::class.java)

        suspend fun signUp(email: String) = registration.registerUser(
            ServerAddress.of("https://dating-app.example/reg.aspx"), email, "m", "secret1", 30, "", "", "1", "",
        )

        /** Signs in as the app does: a sign-in link first, then opening it stores the session cookie. */
        suspend fun signIn(email: String, password: String): Boolean {
            val login = auth.requestLoginToken(email, password, "app")
            if (!login.success) return false
            return auth.fetchUrl(login.url!!).isSuccessful
        }
    }

    @Test
    fun aUserWhoSignsUpCanSignInAndReadTheirProfile() = runBlocking {
        val app = Client()
        assertTrue(app.signUp("ann@example.com").startsWith("https://"))
        assertFalse(app.signIn("ann@example.com", "wrong"))
        assertTrue(app.signIn("ann@example.com", "secret1"))
        assertEquals("ann@example.com", app.myProfile.getMyProfile("guid", 1).email)
    }

    @Test
    fun aLikeShowsInTheOtherUsersList() = runBlocking {
        val bob = Client().apply { signUp("bob@example.com"); signIn("bob@example.com", "secret1") }
        val cid = Client().apply { signUp("cid@example.com"); signIn("cid@example.com", "secret1") }
        val bobId = bob.myProfile.getMyProfile("guid", 1).publicId
        assertTrue(cid.profiles.postLike(mapOf("id" to bobId)).status)
        val cidName = cid.myProfile.getMyProfile("guid", 1).name
        assertEquals(listOf(cidName), bob.lists.getLikedUsers().map { it.name })
    }

    @Test
    fun aMessageSentShowsInTheReceiversMessages() = runBlocking {
        val eve = Client().apply { signUp("eve@example.com"); signIn("eve@example.com", "secret1") }
        val fay = Client().apply { signUp("fay@example.com"); signIn("fay@example.com", "secret1") }
        val fayId = fay.myProfile.getMyProfile("guid", 1).publicId
        assertTrue(eve.messages.sendNewMessages(mapOf("interlocutorId" to fayId, "text" to "hello", "type" to 0)).success)
        val received = fay.chats.getMessages(emptyMap()).messages.single()
        assertEquals("hello", received.text)
        assertFalse(received.out)
    }

    @Test
    fun aPaidActionLowersTheBalanceAndIsRefusedWithoutCredits() = runBlocking {
        val gus = Client().apply { signUp("gus@example.com"); signIn("gus@example.com", "secret1") }
        assertFalse(gus.credits.consumeCredits("1", 10).success)
        assertTrue(gus.credits.saveBonuses("welcome", 30).success)
        assertTrue(gus.credits.consumeCredits("1", 10).success)
        val left = gus.credits.fetchCredits()
        assertEquals(20, (left.balance ?: 0) + left.bonusBalances.orEmpty().sumOf { it.amount })
    }

    @Test
    fun anUploadedPhotoBecomesTheAvatarAndItsLinkServesIt() = runBlocking {
        val app = Client().apply { signUp("hal@example.com"); signIn("hal@example.com", "secret1") }
        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 1, 2, 3, 4)
        val photoId = app.myProfile.uploadPhoto(mapOf("file" to Base64.getEncoder().encodeToString(bytes))).trim('"')
        app.myProfile.setAvatar(mapOf("file" to photoId))
        val profile = app.myProfile.getMyProfile("guid", 1)
        assertEquals(photoId, profile.photoId)
        val link = PhotoUrlBuilder(AppConfig()).buildPhotoUrl(profile.id, photoId)
        val served = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.bytes() }
        assertTrue(bytes.contentEquals(served))
    }

    @Test
    fun theReferenceListsNameEachEntry() = runBlocking {
        val app = Client()
        for (list in listOf(app.referenceData.fetchBodyTypes(), app.referenceData.fetchSexualities(), app.referenceData.fetchRelationshipStatuses())) {
            assertTrue(list.items.isNotEmpty() && list.items.all { it.name.isNotBlank() })
        }
    }

    @Test
    fun aPurchaseTokenTheStoreNeverIssuedIsRefused() = runBlocking {
        val app = Client().apply { signUp("dee@example.com"); signIn("dee@example.com", "secret1") }
        assertFalse(app.purchases.verifyPurchase("credits_100", "made-up-token", "t1").success)
    }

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
