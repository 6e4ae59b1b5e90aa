package app.shared

import app.config.AppConfig
import app.offers2.CoinPacksProvider
import di.AppComponent
import di.AppComponentImpl
import repository.DataSource

/**
 * The app component's bindings shared by several screens' graphs, picked by index: 26 the event
 * listener, 27 the app config, 28 the chat screens' data source and 29 the chat repository.
 */
class SharedDependencyProvider(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            26 -> impl.eventListener()
            27 -> AppConfig()
            28 -> DataSource(CoinPacksProvider(impl.configManager()))
            29 -> impl.chatRepository()
            else -> throw IllegalArgumentException("No shared binding $index")
        }
    }
}
