/*
 * Runs one of three background jobs, chosen by a variant number fixed at construction. Variant 0
 * pulls new events from a remote source into local storage and raises stored counters. Variant 1
 * fetches and activates remote config, scheduling a WorkManager retry when that fails. Variant 2
 * signs out and empties stored cookies. Each public constructor stores its three dependencies as
 * untyped fields alongside the matching variant, so each job method casts those fields back to the
 * types its constructor took.
 */
package app.config.sync

import userproperties.UserPropertiesManager
import app.events.EventListener
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.auth.SocialAuthManager
import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.config.manager.internal.data.common.worker.RefetchConfigWorker
import eventmodels.LikeEvent
import eventmodels.VisitEvent
import kotlinx.coroutines.flow.firstOrNull
import logging.ErrorLogger
import app.prefs.StatsStore
import analytics.FiveLikesChecker
import analytics.ProfileSettingsViewModel
import analytics.SavePrimaryPreferenceCoroutine
import analytics.SaveSecondaryPreferenceCoroutine
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import data.sources.DataSourcePair
import app.di3.SessionInitializer
import kotlinx.coroutines.tasks.await
import app.analytics.AnalyticsEvents
import java.util.concurrent.TimeUnit

// variant selects the job: 0 syncs event counters, 1 fetches the remote config, 2 clears cookies
class ConfigSyncJob private constructor(
    val variant: Int,
    val firstDependency: Any,
    val secondDependency: Any,
    val thirdDependency: Any,
) : UseCase<Any?, Any>(5) {
    constructor(appPreferences: StatsStore, eventsRepository: DataSourcePair, accountHelper: UserPropertiesManager) :
        this(0, appPreferences, eventsRepository, accountHelper)

    constructor(eventListener: EventListener, workManager: WorkManager, remoteConfigHelper: FirebaseRemoteConfig) :
        this(1, eventListener, workManager, remoteConfigHelper)

    constructor(preferences: SharedPreferences, viewModel: SocialAuthManager, cookieJar: SessionInitializer) :
        this(2, preferences, viewModel, cookieJar)

    /**
     * Any variant other than 0 or 1 clears cookies, and only the three constructors set variant,
     * so that branch means variant 2. params is cast to Boolean only for variant 1, so callers of
     * the other two jobs may pass null.
     */
    override suspend fun execute(params: Any?): Any = when (variant) {
        0 -> updateCounters()
        1 -> fetchAndActivateConfig(params as Boolean)
        else -> clearCookies()
    }

    suspend fun updateCounters() {
        val appPreferences = firstDependency as StatsStore
        val eventsRepository = secondDependency as DataSourcePair
        val accountHelper = thirdDependency as UserPropertiesManager
        // The whole fetched batch is written to local storage first, and the three counts below
        // are then taken over that same list.
        val eventsData = eventsRepository.remote.fetchEvents()
        val events = eventsData.events
        ErrorLogger.logger.d("New events($events) have been received")
        eventsRepository.local.sendAll(events)
        // Each event lands in at most one count: visits, likes that are not mutual, and mutual
        // likes, while other event types are counted nowhere. For example, two visits, one one-way
        // like and one mutual like give 2, 1 and 1.
        val visitEventsSize = events.count { it is VisitEvent }
        val receivedLikedEventsSize = events.count { it is LikeEvent && !it.isMutual }
        val mutualLikedEventsSize = events.count { it is LikeEvent && it.isMutual }

        // Each stored counter is read once from its flow, with 0 used when the flow ends without a
        // value, and written back with the new count added, so a stored 5 plus 2 visits becomes 7.
        // A zero count skips the write entirely.
        if (visitEventsSize > 0) {
            appPreferences.updateVisitCount((appPreferences.observeVisitCount().firstOrNull() ?: 0) + visitEventsSize)
        }

        if (receivedLikedEventsSize > 0) {
            appPreferences.updateLikedCount((appPreferences.observeLikedCount().firstOrNull() ?: 0) + receivedLikedEventsSize)
        }

        if (mutualLikedEventsSize > 0) {
            appPreferences.updateMutualCount((appPreferences.observeMutualCount().firstOrNull() ?: 0) + mutualLikedEventsSize)
        }

        // These server counters are passed on as given rather than added to stored values, unlike
        // the per-event counts above.
        val counters = eventsData.counters
        val userProperties = accountHelper as ProfileSettingsViewModel
        userProperties.launchCoroutine(suspend { FiveLikesChecker(counters.ilikeCount, userProperties).track() })
        userProperties.launchCoroutine(SavePrimaryPreferenceCoroutine(counters.likedCount, null, userProperties))
        userProperties.launchCoroutine(SaveSecondaryPreferenceCoroutine(counters.likedYouMatchedCount, null, userProperties))
        // commit = true writes the message count synchronously rather than through apply.
        appPreferences.preferences.edit(commit = true) {
            putInt("messages_received_count", counters.msgCount)
        }
    }

    suspend fun fetchAndActivateConfig(useReserveDelayOnError: Boolean) {
        val eventListener = firstDependency as EventListener
        val workManager = secondDependency as WorkManager
        val remoteConfigHelper = thirdDependency as FirebaseRemoteConfig
        try {
            // await turns the Task into a suspension, so a failed fetch or activation surfaces
            // here as an exception.
            remoteConfigHelper.fetchAndActivate().await()
        } catch (e: Exception) {
            when (e) {
                is FirebaseRemoteConfigException -> {
                    eventListener.logEventWithParams(
                        AnalyticsEvents.FB_CONFIG_PULL_ERROR, mapOf(
                            "config_pull_error_code" to e.javaClass.simpleName, "config_pull_error_message" to e.message
                        )
                    )
                }
            }

            // A retry worker is queued only when the caller passes false; with true the error is
            // logged and rethrown with nothing scheduled. The queued request waits until a network
            // connection is available before it runs.
            if (!useReserveDelayOnError) {
                val workConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                // REPLACE keeps at most one pending refetch under this name. A later failure
                // replaces the earlier request instead of queueing another.
                // The shrunk backoff call kept only its unit, so the library's default backoff is
                // given.
                workManager.enqueueUniqueWork(
                    "refetch_config_worker", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(RefetchConfigWorker::class.java)
                        .setConstraints(workConstraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS).addTag("refetch_config_worker").build()
                )
            }

            // The failure is always rethrown after logging and any scheduling, so the caller still
            // sees it. Exceptions other than FirebaseRemoteConfigException log no analytics event.
            throw e
        }
    }

    suspend fun clearCookies() {
        val defaultPreferences = firstDependency as SharedPreferences
        val viewModel = secondDependency as SocialAuthManager
        val cookieJar = thirdDependency as SessionInitializer
        // Sign-out always happens, but the cookie set is emptied and the session cleared only when
        // a "cookies" key exists, so a missing key leaves the session initializer untouched.
        viewModel.signOut()
        if (defaultPreferences.contains("cookies")) {
            defaultPreferences.edit(commit = true) { putStringSet("cookies", emptySet()) }
            cookieJar.clearSession()
        }
    }
}
