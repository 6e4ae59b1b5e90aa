package util

import app.navigation2.Screen
import router.parcel.Router

/** Opens the screen on top of the app flow; the screen answers through the router's results. */
fun Router.forwardWithResult(screen: Screen) = navigate(screen)
