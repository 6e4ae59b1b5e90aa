package factories

/**
 * Builds the best-options purchase view model from [deps]; the screen variant comes with each
 * request.
 */
class PurchaseFactory(val deps: PurchaseDependencies)
