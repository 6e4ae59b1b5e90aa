package app.welcome.provider

import app.welcome.component.WelcomeComponent
import javax.inject.Provider

/**
 * The welcome screen's view of its component: index picks the object, in the order the welcome
 * screen's factory reads them.
 */
class ComponentProvider(private val component: WelcomeComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> component.eventListener()
        1 -> component.context
        2 -> component.router()
        3 -> component.configRepository()
        4 -> component.socialAuthManager()
        5 -> component.installInfo()
        else -> component.welcomeScreensProvider()
    }
}
