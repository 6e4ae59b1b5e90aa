package app.chat.data

import android.content.Context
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

/**
 * The cookie consents that decide whether recorded events are sent. They are kept apart from the
 * default preferences, where "cookies" is the session cookie jar's set.
 */
internal fun AppComponentImpl.eventsStorage() = CookieStore(context.getSharedPreferences("consent", Context.MODE_PRIVATE))
