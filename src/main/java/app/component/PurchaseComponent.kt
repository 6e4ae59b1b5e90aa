package app.component

import app.purchase.error.ErrorPurchaseViewModel
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider

/** The purchase screens' graph: it builds their view models from the app component. */
class PurchaseComponent private constructor(private val component: AppComponentImpl) {

    /** A new pending purchase popup view model on each get. */
    val errorPurchaseViewModelProvider: Provider<ErrorPurchaseViewModel> =
        Provider { ErrorPurchaseViewModel(component.router(), component.eventListener()) }

    companion object {
        @JvmStatic
        fun create(component: AppComponent): PurchaseComponent = PurchaseComponent(component as AppComponentImpl)
    }
}
