/*
 * Returns a context whose configuration uses the language saved in preferences, reading that value
 * synchronously. An empty saved tag means no override. If the resolved locale already equals the
 * context's current one, the same context is returned unchanged.
 */
package app.locale

import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.prefs.StatsStore
import app.preferences.observeAsFlow
import util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import java.util.Locale

class LocaleContextWrapper(private val statsStore: StatsStore) {

    fun wrap(context: Context): Context {
        // The stored language wins; without one the context's current locale is kept.
        val locale = checkNotNull(
            runBlocking {
                // runBlocking blocks the caller until the first preference value arrives. flowOn
                // moves that read to the IO dispatcher. For example, "de-DE" becomes a German
                // locale, while "" becomes null and falls back to currentLocale.
                val localeFlow = statsStore.preferences.observeAsFlow("language", "")
                    .flowOn(Dispatchers.IO)
                    .map { tag -> tag.takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) } }
                val currentLocale = AppUtils.currentLocale(context)
                localeFlow.firstOrNull() ?: currentLocale
            }
        )
        // If both sources give null, checkNotNull above throws IllegalStateException before this
        // comparison is reached.
        if (locale == AppUtils.currentLocale(context)) {
            return context
        }
        val resources = context.resources
        val updatedConfiguration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(
                *arrayOf(locale)
            )
            // This also changes the process-wide default locale list, not just the returned
            // context.
            LocaleList.setDefault(localeList)
            updatedConfiguration.setLocale(locale)
            updatedConfiguration.setLocales(localeList)
            updatedConfiguration.setLayoutDirection(locale)
            // From API 24 on, a new context is returned. Below that, the existing resources are
            // updated in place and the original context is returned.
            return context.createConfigurationContext(updatedConfiguration)
        } else {
            updatedConfiguration.locale = locale
            updatedConfiguration.setLayoutDirection(locale)
            resources.updateConfiguration(
                updatedConfiguration,
                resources.displayMetrics
            )
        }
        return context
    }

}
