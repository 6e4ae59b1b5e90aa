package tracking

import activities.ActivityType
import java.util.Date

/** One thing the user did, to be saved: id 0 lets the database assign one. */
data class UserActivity(
    val type: ActivityType,
    val date: Date = Date(),
    val id: Int = 0,
)
