/*
 * Checks that LocaleContextWrapper puts a language stored under the key language ahead of the
 * en-US device locale, and returns the same Context when none is stored.
 */
package app.locale

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.prefs.StatsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.AppUtils
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class LocaleContextWrapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val wrapper = LocaleContextWrapper(StatsStore(preferences))

    @Test
    fun theStoredLanguageWinsOverTheDevices() {
        // commit = true stores the language before wrap reads it through StatsStore.
        preferences.edit(commit = true) { putString("language", "de") }
        val wrapped = wrapper.wrap(context)
        // The code de is expected to become Locale.GERMAN, which has language de and no country.
        assertEquals(Locale.GERMAN, AppUtils.currentLocale(wrapped))
    }

    @Test
    fun withoutAStoredLanguageTheContextIsKept() {
        // assertSame, not equals: with no stored language, no new context is made at all.
        assertSame(context, wrapper.wrap(context))
    }
}
