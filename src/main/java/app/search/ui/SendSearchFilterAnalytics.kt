/*
 * Logs the selected search filter to analytics, then shows the interstitial ad tagged
 * "search_filter", in that order.
 */
package app.search.ui

import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import app.config.Gender

class SendSearchFilterAnalytics(
    private val state: SearchViewModel,
    private val genders: List<Gender>,
    private val ages: List<Int>,
    private val onlineOnly: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gender is "both" when every Gender entry is selected, else "male" if Man is among them,
        // else "female", even for an empty list. Ages needs at least two items, so [18, 30] logs
        // "18-30".
        state.analytics.logEventWithParams(
            AnalyticsEvents.SEARCH_PARAM_CONTINUE_CLICKED,
            mapOf(
                "search_param_gender" to
                        if (genders.containsAll(Gender.entries)) "both"
                        else if (genders.contains(Gender.Man)) "male"
                        else "female",
                "search_param_age" to "${ages[0]}-${ages[1]}",
                "search_param_online" to if (onlineOnly) "on" else "off",
            )
        )
        state.adsInterstitialManager.showInterstitial("search_filter")
    }
}
