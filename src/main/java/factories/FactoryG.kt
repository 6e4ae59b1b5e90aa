package factories

import javax.inject.Provider

/**
 * The providers of the add-credits dialog's view model, except the package type, which comes from
 * the dialog's arguments when the view model is built.
 */
class FactoryG(
    val router: Provider<*>,
    val events: Provider<*>,
    val purchaseManager: Provider<*>,
    val coinsBuyScreenConfig: Provider<*>,
)
