package app.splash.di

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/**
 * The splash screen's view of the app component: index picks the object, in the order the splash
 * component lists them.
 */
class ComponentProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            0 -> impl.adsInterstitialManager()
            1 -> impl.eventListener()
            2 -> impl.purchaseManager()
            3 -> impl.configManager()
            4 -> impl.context
            5 -> impl.myProfileManager()
            6 -> impl.router()
            7 -> impl.configRepository()
            8 -> impl.statsStore()
            9 -> impl.splashScreensProvider()
            10 -> impl.installInfo()
            else -> impl.userPropertiesManager()
        }
    }
}
