package app.debug

import androidx.lifecycle.ViewModelProvider
import app.audience.DependencyProvider
import app.config3.ConfigEntriesProvider
import app.creators2.CreatorRegistry
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/**
 * The debug screens' component: the debug, config and audience screens take their view models
 * from its factory, built over the app component's router, analytics, install info, context,
 * settings store and remote config.
 */
class DebugComponent(component: AppComponent) {

    private val app = component as AppComponentImpl

    fun viewModelFactory(): ViewModelProvider.Factory {
        val router = Provider<Any> { app.router() }
        val analytics = Provider<Any> { app.eventListener() }
        val installInfo = Provider<Any> { app.installInfo() }
        val registry = CreatorRegistry()
        registry.eventCreator = ModuleFactory(
            router, analytics, installInfo, Provider<Any> { app.context }, Provider<Any> { app.statsStore() }, 0,
        )
        registry.sessionCreator = DependencyProvider(
            router, analytics, Provider<Any> { ConfigEntriesProvider(app.configManager()) }, 3,
        )
        registry.transportCreator = DependencyProvider(router, analytics, installInfo, 0)
        return registry.createFactory()
    }
}
