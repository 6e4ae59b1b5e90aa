package chat.ui

import app.navigation2.Screen
import router.parcel.Router
import util.AppUtils

/** Opens [screen] in the app's flow, as the chat's click actions call it. */
fun AppUtils.navigate(router: Router, screen: Screen) {
    router.navigate(screen)
}
