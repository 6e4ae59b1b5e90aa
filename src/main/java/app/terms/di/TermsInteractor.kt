package app.terms.di

import app.core.DependencyContainer

/**
 * The terms screen's view model factory: its five slots hold the providers of the router, the
 * events, the context, the interstitial manager and the accept-terms use case, in that order.
 */
class TermsInteractor(val dependencies: DependencyContainer)
