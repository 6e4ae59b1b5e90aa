package storage.room

import activities.ActivityType
import java.util.Date

/** A row of the user_activities table: the type is stored by name and the date in milliseconds. */
data class UserActivityEntity(
    val id: Int,
    val type: ActivityType,
    val date: Date,
)
