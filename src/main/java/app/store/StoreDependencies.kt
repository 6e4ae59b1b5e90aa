package app.store

import di.AppComponent
import di.AppComponentImpl

/**
 * The component's bindings that the stores are built from, by binding id: the context, the app's
 * scope and the shared Retrofit.
 */
class StoreDependencies(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            23 -> impl.retrofit()
            24 -> impl.appCoroutineScopeProvider.get()
            29 -> impl.context
            else -> throw IllegalArgumentException("No store binding $index")
        }
    }
}
