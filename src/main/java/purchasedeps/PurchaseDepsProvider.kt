package purchasedeps

import di.AppComponent
import di.AppComponentImpl

/** The app component's binding that the purchase graph reads, picked by index: 25 the context. */
class PurchaseDepsProvider(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any = when (index) {
        25 -> (component as AppComponentImpl).context
        else -> throw IllegalArgumentException("No app component binding $index")
    }
}
