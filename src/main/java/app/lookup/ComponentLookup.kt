package app.lookup

import di.AppComponent
import di.AppComponentImpl

/** The component's bindings that the events service pair is built from, by binding id. */
class ComponentLookup(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            26 -> impl.retrofit()
            else -> throw IllegalArgumentException("No lookup binding $index")
        }
    }
}
