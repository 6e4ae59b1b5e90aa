package extensions

import app.navigation2.Screen
import router.parcel.Router

infix fun Router.navigateTo(screen: Screen) = navigate(screen)
