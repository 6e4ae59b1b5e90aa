/*
 * Wraps the in-app review API and holds the stores, analytics and profile source that
 * AppRatingFlow reads through these public fields. requestAppReview turns the two-step review task
 * chain into one suspending Boolean and records completion only on success.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvents
import config.ConfigManager as ConfigStore
import app.events.EventListener
import app.prefs.StatsStore
import app.image.putDate
import profile.MyProfileManager as ProfileRepository
import com.google.android.play.core.review.ReviewManager
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppRatingManager(
    val analytics: EventListener,
    val dataStore: ConfigStore,
    val preferences: StatsStore,
    val reviewManager: ReviewManager,
    val dateStore: ProfileRepository
) {

    suspend fun requestAppReview(activity: FragmentActivity) {
        analytics.logEventWithParams(AnalyticsEvents.RATE_CALL_TRY, null)
        // Resumes false if getting the review info fails. Otherwise the result is whether the
        // launched review task succeeded.
        val isReviewFlowCompleted = suspendCoroutine<Boolean> { cont ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, task.result)
                        .addOnCompleteListener { cont.resume(it.isSuccessful) }
                } else {
                    cont.resume(false)
                }
            }
        }
        if (!isReviewFlowCompleted) return

        analytics.logEventWithParams(AnalyticsEvents.RATE_RECEIVED, null)

        // On success, the sent date ends the flow for good, and clearing the request date turns
        // off the retry branch in AppRatingFlow.
        preferences.store.putDate(
            APP_RATING_SENT_DATE,
            Date()
        )
        preferences.store.putDate(
            LAST_APP_RATING_REQUEST_DATE,
            null
        )
    }

    companion object {
        /**
         * Keys shared with AppRatingFlow. The first is read from the config store, and the other
         * two hold dates in the preference store.
         */
        const val APP_RATING_REQUEST_FETCH_KEY =
            "app_rating_request"
        const val APP_RATING_SENT_DATE =
            "app_rating_sent_date"
        const val LAST_APP_RATING_REQUEST_DATE =
            "last_app_rating_request_date"
    }
}
