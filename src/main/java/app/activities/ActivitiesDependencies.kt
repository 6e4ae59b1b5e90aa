package app.activities

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The component's bindings that the user activities database is built from, by binding id. */
class ActivitiesDependencies(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            14 -> impl.context
            else -> throw IllegalArgumentException("No activities binding $index")
        }
    }
}
