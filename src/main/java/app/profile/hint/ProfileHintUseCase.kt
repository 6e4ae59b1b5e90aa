package app.profile.hint

import app.prefs.StatsStore
import profile.MyProfileManager

/**
 * The stored settings and the user's own profile, as the component's factory (kind 13) builds
 * them for the profile hint. No caller reads them through it yet.
 */
class ProfileHintUseCase(
    val statsStore: StatsStore,
    val myProfileManager: MyProfileManager,
)
