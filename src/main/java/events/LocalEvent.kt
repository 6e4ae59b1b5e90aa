/*
 * Immutable record pairing an id and event text with its date.
 */
package events

import java.util.Date

data class LocalEvent(
    val id: Int,
    val event: String,
    val date: Date
)
