package di.bindings

import di.AppComponent
import di.AppComponentImpl

/** The component's bindings that the session preferences are opened on, by their binding ids. */
class BindingProvider(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            22 -> impl.context
            else -> throw IllegalArgumentException("No binding $index")
        }
    }
}
