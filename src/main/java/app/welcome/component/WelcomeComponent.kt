package app.welcome.component

import android.content.Context
import app.auth.SocialAuthManager
import app.events.EventListener
import app.settings.ConfigRepository
import install.InstallInfo
import router.parcel.Router
import welcome.WelcomeScreensProvider

/**
 * What the welcome screen takes from the app's component to build its view model; the component
 * implements it and WelcomeFragment finds it with di.LazyFactory.findComponent.
 */
interface WelcomeComponent {
    val context: Context

    fun eventListener(): EventListener

    fun router(): Router

    fun configRepository(): ConfigRepository

    fun socialAuthManager(): SocialAuthManager

    fun installInfo(): InstallInfo

    fun welcomeScreensProvider(): WelcomeScreensProvider
}
