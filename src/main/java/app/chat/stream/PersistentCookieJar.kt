/*
 * Keeps cookies in the session repository's preferences, and both directions block the calling
 * OkHttp thread with runBlocking. Loading reads the string set stored under "cookies" and parses
 * each entry against the request URL. Saving merges the new cookies with the stored ones and
 * writes the result through SessionRouter.storeCookies.
 */
package app.chat.stream

import app.session.SessionRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    val networkDataProvider: SessionRouter,
) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        runBlocking {
            val repository = networkDataProvider.repository.get()
            flow {
                // A missing set yields no cookies. Entries that Cookie.parse rejects for this URL
                // come back null and are dropped by mapNotNull.
                emit(repository.preferences.getStringSet("cookies", null) ?: emptySet())
            }.flowOn(Dispatchers.IO)
                .map { values -> values.mapNotNull { Cookie.parse(url, it) } }
                .firstOrNull() ?: emptyList()
        }

    override fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>,
    ) {
        if (cookies.isEmpty()) return
        val blockedPaths = listOf("getLoginToken", "LoginByToken", "RegisterByToken", "TimestampUtc")
        val path = url.toString()
        // The check is a case-insensitive substring match on the whole URL string, query included.
        if (blockedPaths.any { path.contains(it, ignoreCase = true) }) return

        val currentCookies = loadForRequest(url)
        // Once any cookie is stored for this URL, new cookies are written only when
        // overwriteCookies is set.
        if (currentCookies.isNotEmpty() && !networkDataProvider.repository.get().overwriteCookies) return

        // New cookies replace stored ones with the same name. For example, stored a and b plus new
        // b' gives b' and a.
        val mergedCookies =
            buildSet {
                addAll(cookies)
                addAll(
                    currentCookies.filterNot { existing ->
                        cookies.any { it.name == existing.name }
                    },
                )
            }

        runBlocking {
            // Each cookie is saved in its toString form, which loadForRequest parses back with
            // Cookie.parse.
            networkDataProvider.storeCookies(mergedCookies.map { it.toString() }.toSet())
        }
    }
}
