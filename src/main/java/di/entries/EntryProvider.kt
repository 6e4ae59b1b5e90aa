package di.entries

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The component's bindings that the credits preferences are read from, by their binding ids. */
class EntryProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            3 -> impl.context
            else -> throw IllegalArgumentException("No entry binding $index")
        }
    }
}
