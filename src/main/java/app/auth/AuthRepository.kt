package app.auth

import app.flow3.Scheduler
import userproperties.UserPropertiesManager

/**
 * The users' profiles from the server together with the user's properties and the activities kept
 * on this device, as the audience graph (kind 1) builds them. No caller reads them through it yet.
 */
class AuthRepository(
    val remoteSource: AuthRemoteSource,
    val userPropertiesManager: UserPropertiesManager,
    val activities: Scheduler,
)
