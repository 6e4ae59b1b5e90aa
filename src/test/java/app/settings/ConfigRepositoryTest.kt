/*
 * Checks that ConfigRepository.observe reads the session cookies from the given preferences as a
 * list, giving the default when none are stored.
 */
package app.settings

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.session.SessionAction
import app.session.api.AuthApi
import app.usecase.UseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest {

    /**
     * A UseCase whose execute returns Unit, filling the three use-case arguments of the
     * constructor.
     */
    private class NoStep : UseCase<Any?, Any>() {
        override suspend fun execute(params: Any?): Any = Unit
    }

    @Test
    fun theStoredSessionCookiesTellWhetherTheUserIsSignedIn() = runBlocking {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        // The API is built against a local address only so that the two SessionActions can be
        // made.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AuthApi::class.java)
        val session = ConfigRepository(NoStep(), preferences, NoStep(), SessionAction(api, 1), SessionAction(api, 0), NoStep())
        assertEquals(emptyList<String>(), session.observe("cookies", emptyList<String>()).first())
        // commit = true writes before the second observe. first() takes the first value, so the
        // second call sees the stored set.
        preferences.edit(commit = true) { putStringSet("cookies", setOf("session=abc")) }
        assertEquals(listOf("session=abc"), session.observe("cookies", emptyList<String>()).first())
    }
}
