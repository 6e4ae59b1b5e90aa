package app.viewmodel.factory

import app.config.AppConfig
import app.session.SessionHandle
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/**
 * The app component's bindings that the sign-up graph starts from, picked by index: 4 the event
 * listener, 5 the app config, 6 the saved sign-in credentials, 7 the Retrofit of the app's server,
 * 8 the router, 9 the session (ConfigRepository), 10 the sign-up screens provider, 11 the social
 * auth manager, 12 the install info and 13 the user properties manager.
 */
class FactoryProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            4 -> impl.eventListener()
            5 -> AppConfig()
            6 -> impl.settingsCollector()
            7 -> impl.retrofit()
            8 -> impl.router()
            9 -> impl.configRepository()
            10 -> SessionHandle()
            11 -> impl.socialAuthManager()
            12 -> impl.installInfo()
            13 -> impl.userPropertiesManager()
            else -> throw IllegalArgumentException("No app component binding $index")
        }
    }
}
