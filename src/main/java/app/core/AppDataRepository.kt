package app.core

import android.app.Application
import android.content.SharedPreferences
import app.tracker2.AppDataSupplier
import com.fenlavik.tracker.install.AppData
import com.squareup.moshi.Moshi

/**
 * The app's data for the install tracker: appData is this run's (built on first read), and
 * installAppData is the first run's, saved under "app" and read back on later runs.
 */
class AppDataRepository(
    val application: Application,
    private val prefs: SharedPreferences,
    private val moshi: Moshi,
    private val appGuid: String
) {
    val appData: Lazy<AppData> = lazy { AppDataSupplier(this, 0).invoke() as AppData }
    val installAppData: Lazy<AppData> = lazy { AppDataSupplier(this, 1).invoke() as AppData }

    /** The saved first-run data; reading it saves it on the first run. */
    val state: AppData get() = installAppData.value

    fun getAppGuid(): String = appGuid

    fun getMoshi(): Moshi = moshi

    fun getPrefs(): SharedPreferences = prefs

    fun getAppDataLazy(): Lazy<AppData> = appData
}
