package app.chat.data

import androidx.preference.PreferenceManager
import app.cookies.CookieStore
import di.AppComponentImpl

// The app component's members under the names ProviderFactory's branches read them by.

/** The app's coroutine scope, which outlives every screen. */
internal val AppComponentImpl.appScopeProvider get() = appCoroutineScopeProvider

/** The clock that stamps recorded events. */
internal val AppComponentImpl.suspendLoaderProvider get() = timeManagerProvider

/** The app's analytics listener (Firebase and the other trackers). */
internal fun AppComponentImpl.eventTracker() = eventListener()

/** The JSON adapter source that remote config values are read with. */
internal fun AppComponentImpl.sdkConfig() = moshi()

/** The cookie consents that decide whether recorded events are sent, kept in the app's preferences. */
internal fun AppComponentImpl.eventsStorage() = CookieStore(PreferenceManager.getDefaultSharedPreferences(context))
