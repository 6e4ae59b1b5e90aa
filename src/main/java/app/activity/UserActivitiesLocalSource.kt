package app.activity

/** The user's activities as stored on the device. */
class UserActivitiesLocalSource(val dao: UserActivitiesDao)
