package extensions

import app.navigation2.BackTo
import app.navigation2.Command
import app.navigation2.Forward
import app.navigation2.Replace
import app.navigation2.Screen
import router.parcel.Router
import router.parcel.RouterFlowTags

/** The splash's route: the screen becomes the app flow's root, so the splash is shown once per start. */
infix fun Router.navigateTo(screen: Screen) = newRootScreen(screen)

/** Clears the app flow and makes the first screen its root, with the others opened above it. */
fun Router.newRootChain(vararg screens: Screen) {
    val commands = ArrayList<Command>()
    commands.add(BackTo(null))
    screens.forEachIndexed { index, screen ->
        commands.add(if (index == 0) Replace(screen) else Forward(screen))
    }
    executeCommands(RouterFlowTags.appFlow, *commands.toTypedArray())
}
