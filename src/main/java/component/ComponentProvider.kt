package component

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/**
 * The app component's bindings that the chat and worker graphs start from, picked by index: 16 and
 * 18 the context, 17 the Retrofit of the app's server, 19 the Matchete client.
 */
class ComponentProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            16, 18 -> impl.context
            17 -> impl.retrofit()
            19 -> impl.matcheteClient()
            else -> throw IllegalArgumentException("No app component binding $index")
        }
    }
}
