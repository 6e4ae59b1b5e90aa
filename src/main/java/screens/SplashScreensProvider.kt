package screens

import app.chat.dialog.WelcomeFragment
import app.home.HomeFragment
import app.navigation2.Screen
import router.parcel.NavigationRequest

/** Where the splash screen goes next: home for a signed-in user, the welcome screen otherwise. */
class SplashScreensProvider {

    fun home(): Screen = NavigationRequest("home") { HomeFragment() }

    fun auth(): Screen = NavigationRequest("welcome") { WelcomeFragment() }
}
