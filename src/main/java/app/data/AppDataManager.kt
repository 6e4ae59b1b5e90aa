package app.data

import app.activity.UserActivitiesLocalSource

/** Holds the app's local data sources. */
class AppDataManager(val activitySource: UserActivitiesLocalSource)
