package app.events

import java.util.Date

/**
 * One Matchete page event: [name] is the page it records, [timestamp] when it was recorded. New
 * events carry id 0; the events table (events.LocalEvent) keeps id, event and date.
 */
data class AnalyticsEvent(
    val id: Int,
    val name: String,
    val timestamp: Date,
)
