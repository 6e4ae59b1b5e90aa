package di

import android.content.Context
import androidx.preference.PreferenceManager
import app.locale.LocaleContextWrapper
import app.prefs.StatsStore
import com.evrevel.love.dating.meet.friends.App
import component.ContextProvider

/**
 * The app's component, built on the context that ContextProvider gives. Objects are made once, on
 * first use.
 */
class AppComponentImpl(private val contextProvider: ContextProvider) : AppComponent {

    val context: Context get() = contextProvider.get()

    private val statsStore by lazy { StatsStore(PreferenceManager.getDefaultSharedPreferences(context)) }

    fun statsStore(): StatsStore = statsStore

    /** Hands the app its dependencies; the language wrapper is needed before the app's onCreate. */
    fun inject(app: App) {
        app.component = this
        app.languageManager = LocaleContextWrapper(statsStore)
    }
}
