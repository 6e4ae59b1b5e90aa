package storage.room

import activities.ActivityType

/** Room's converter between an ActivityType and the name stored in its column. */
class ActivityTypeConverter {
    fun toName(type: ActivityType): String = type.name
}
