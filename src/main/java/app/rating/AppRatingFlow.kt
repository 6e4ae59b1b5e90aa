/*
 * Shows a rating prompt only when a remote config flag is on, and uses stored dates to remember
 * progress between runs. A first dialog asks whether the user likes the app. A yes records a
 * request date and hands off to AppRatingManager.requestAppReview. A no leads to a feedback dialog
 * that can open an email chooser. Dialog callbacks become suspending results through
 * suspendCoroutine, so invoke must run in a coroutine and waits on each dialog in turn. Once
 * APP_RATING_SENT_DATE is set, every later call returns at once.
 */
package app.rating

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evrevel.love.dating.meet.friends.R
import app.analytics.AnalyticsEvents
import app.dialogs.DialogResultListener
import app.dialogs.InputDialogs
import logging.ErrorLogger
import app.image.getDate
import app.image.putDate
import com.safedk.android.utils.Logger
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps the manager that owns the stores and analytics, plus the activity and fragment manager
 * needed to show dialogs and launch the review and email screens.
 */
class AppRatingFlow(
    private val appRatingManager: AppRatingManager,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager
) {
    /**
     * Does nothing when the config flag is false. Each outcome is written to the preference store,
     * so the next call resumes at the right step.
     */
    suspend operator fun invoke() {
        if (appRatingManager.dataStore.getBoolean(AppRatingManager.APP_RATING_REQUEST_FETCH_KEY)) {
            val appRatingSentDate = appRatingManager.preferences.store.getDate(AppRatingManager.APP_RATING_SENT_DATE)
            // A sent date is written after a completed review, after declined feedback, or after
            // the email chooser is tried, so in each case the prompt never shows again.
            if (appRatingSentDate != null) return

            val appRatingRequestDate = appRatingManager.preferences.store.getDate(AppRatingManager.LAST_APP_RATING_REQUEST_DATE)
            // A request date without a sent date means the user already said yes but the review
            // did not complete, so the dialog is skipped and only the review is retried.
            if (appRatingRequestDate != null) {
                appRatingManager.requestAppReview(activity)
            } else {
                // Suspends until the dialog listener resumes the continuation with the button the
                // user chose.
                val isUserInterestedByFirstDialog = suspendCoroutine<Boolean> { cont ->
                    appRatingManager.analytics.logEventWithParams(AnalyticsEvents.RATE_POPUP_SHOWED, null)

                    InputDialogs.showInputDialog(
                        fragmentManager,
                        R.string.toolbar_title_app_rating,
                        R.string.app_rating_do_you_like_app,
                        R.string.static_positive,
                        2132017919,
                        object : DialogResultListener {
                            override fun onDialogResult(success: Boolean) = cont.resume(success)
                        }
                    )
                }

                if (isUserInterestedByFirstDialog) {
                    appRatingManager.analytics.logEventWithParams(AnalyticsEvents.DO_YOU_LIKE_ANSWER_YES, null)
                    // Saved before the review request, so if the review fails the next call goes
                    // straight to the retry branch above.
                    appRatingManager.preferences.store.putDate(
                        AppRatingManager.LAST_APP_RATING_REQUEST_DATE,
                        Date()
                    )
                    appRatingManager.requestAppReview(activity)
                } else {
                    appRatingManager.analytics.logEventWithParams(AnalyticsEvents.DO_YOU_LIKE_ANSWER_NO, null)

                    appRatingManager.analytics.logEventWithParams(AnalyticsEvents.FEEDBACK_POPUP_SHOWN, null)
                    val isUserInterestedByFeedbackDialog = suspendCoroutine<Boolean> { cont ->
                        InputDialogs.showInputDialog(
                            fragmentManager,
                            R.string.feedback_popup_title,
                            R.string.feedback_popup_description,
                            R.string.static_positive,
                            2132017324,
                            object : DialogResultListener {
                                override fun onDialogResult(success: Boolean) = cont.resume(success)
                            }
                        )
                    }
                    // Declining feedback ends the flow for good by setting the sent date.
                    if (!isUserInterestedByFeedbackDialog) {
                        appRatingManager.analytics.logEventWithParams(AnalyticsEvents.FEEDBACK_NO_CLICKED, null)
                        appRatingManager.preferences.store.putDate(
                            AppRatingManager.APP_RATING_SENT_DATE,
                            Date()
                        )
                        return
                    }

                    appRatingManager.analytics.logEventWithParams(AnalyticsEvents.FEEDBACK_CONTACT_CLICKED, null)
                    // Only the first emitted profile is used. With no profile the flow returns
                    // without a sent date, so the whole dialog sequence repeats on the next call.
                    val myProfile = appRatingManager.dateStore
                        .flow()
                        .firstOrNull() ?: return

                    val subject = activity.getString(R.string.app_name)
                    // Leading blank lines leave room for the user's own message above the
                    // profile-based line.
                    val body = "\n\n\n\n\n${activity.getString(R.string.key_chat_send_applog, myProfile.gender)}"
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "plain/text"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, body)
                    }

                    try {
                        // The chooser's flags are replaced with FLAG_ACTIVITY_NEW_TASK, and any
                        // exception from starting it is only logged.
                        startActivitySafely(activity, Intent.createChooser(sendIntent, null).apply { this.flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                    } catch (ex: Exception) {
                        ErrorLogger.e(ex)
                    }

                    // Reached whether or not the chooser started, so the flow is marked finished
                    // after any feedback attempt.
                    appRatingManager.preferences.store.putDate(
                        AppRatingManager.APP_RATING_SENT_DATE,
                        Date()
                    )
                }
            }
        }
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
