package app.navigation2

import android.os.Handler
import android.os.Looper
import app.flow.CommandRouter

class NavigatorHolder {

    private var navigator: CommandRouter? = null
    private val pendingCommands = mutableListOf<Array<out Command>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setNavigator(navigator: CommandRouter) {
        this.navigator = navigator

        // Replay commands queued while no navigator was attached
        pendingCommands.forEach { commands ->
            navigator.runCommands(commands)
        }
        // Cleared after the replay so that a later setNavigator call does not run the same
        // commands again.
        pendingCommands.clear()
    }

    fun removeNavigator() {
        navigator = null
    }

    /**
     * Runs on the main thread: the navigator applies the commands at once, or they wait for the
     * next setNavigator.
     */
    fun executeCommands(commands: Array<out Command>) {
        mainHandler.post {
            navigator?.runCommands(commands) ?: pendingCommands.add(commands)
        }
    }
}
