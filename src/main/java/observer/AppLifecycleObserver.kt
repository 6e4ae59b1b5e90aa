package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import listeners.LifecycleListener

/** Passes the process lifecycle's start and stop on to the listener. */
class AppLifecycleObserver(private val listener: LifecycleListener) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = listener.onAppForeground()

    override fun onStop(owner: LifecycleOwner) = listener.onAppBackground()
}
