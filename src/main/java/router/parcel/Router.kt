package router.parcel

import app.navigation2.Back
import app.navigation2.BackTo
import app.navigation2.Command
import app.navigation2.Forward
import app.navigation2.NavigatorHolder
import app.navigation2.Replace
import app.navigation2.Screen
import com.evrevel.love.dating.meet.friends.router.api.FlowTag

/**
 * The app's one router. Each flow, keyed by its tag, has a NavigatorHolder; commands that name no
 * flow go to the app flow, which the activity's container shows.
 */
open class Router {

    private val flows = HashMap<FlowTag, Flow>()

    private val resultListeners = HashMap<String, (Any) -> Unit>()

    class Flow {
        @JvmField
        val navigatorHolder = NavigatorHolder()
    }

    fun getFlow(tag: FlowTag): Flow = synchronized(flows) { flows.getOrPut(tag) { Flow() } }

    fun executeCommands(tag: FlowTag, vararg commands: Command) =
        getFlow(tag).navigatorHolder.executeCommands(commands)

    fun navigate(screen: Screen, tag: FlowTag = RouterFlowTags.appFlow) = executeCommands(tag, Forward(screen))

    fun newRootScreen(screen: Screen, tag: FlowTag = RouterFlowTags.appFlow) =
        executeCommands(tag, BackTo(null), Replace(screen))

    fun pop(tag: FlowTag = RouterFlowTags.appFlow) = executeCommands(tag, Back())

    /** Leaves the flow's top screen for the one below it; at the app flow's root the activity finishes. */
    fun startFlow(tag: FlowTag) = executeCommands(tag, Back())

    /** Closes what the flow opened: every screen above the flow's root is popped. */
    fun closeFlow(tag: FlowTag) = executeCommands(tag, BackTo(null))

    /**
     * Waits for one result under key, from the screen that the caller opens next; a later listener
     * under the same key replaces it.
     */
    fun setResultListener(key: String, listener: (Any) -> Unit) {
        resultListeners[key] = listener
    }

    /** Hands result to the listener under key once; with none waiting, nothing happens. */
    fun sendResult(key: String, result: Any) {
        resultListeners.remove(key)?.invoke(result)
    }
}

/** Opens the screen over the app flow's top screen. */
infix fun Router.navigateTo(screen: Screen) = navigate(screen)
