package di.modules

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The component's bindings that the events database is built from, by their binding ids. */
class ModuleProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            24 -> impl.context
            else -> throw IllegalArgumentException("No module binding $index")
        }
    }
}
