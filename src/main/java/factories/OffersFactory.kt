package factories

/**
 * Builds the all-offers view model from [deps]; the offers list comes with each request.
 */
class OffersFactory(val deps: OffersDependencies)
