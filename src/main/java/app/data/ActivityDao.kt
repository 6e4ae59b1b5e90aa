package app.data

/**
 * A module instance of the app's component, told apart by [kind]; it holds no state. Providers take
 * it as the module they come from: kind 5 is the module of the WorkManager and of the remote config
 * (DependencyProvider index 29, RemoteConfigDefaults.create).
 */
class ActivityDao(val kind: Int)
