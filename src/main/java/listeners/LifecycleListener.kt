package listeners

/** Told when the app's process comes to the foreground or goes to the background. */
interface LifecycleListener {
    fun onAppForeground() = Unit

    fun onAppBackground() = Unit
}
