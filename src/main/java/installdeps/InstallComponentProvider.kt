package installdeps

import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The app component's binding that the install graph reads, picked by index: 0 the context. */
class InstallComponentProvider(private val component: AppComponent, private val index: Int) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> (component as AppComponentImpl).context
        else -> throw IllegalArgumentException("No app component binding $index")
    }
}
