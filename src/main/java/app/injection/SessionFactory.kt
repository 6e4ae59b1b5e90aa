package app.injection

import javax.inject.Provider

/**
 * The providers of the profile quick-action view model, read by position: the router, the
 * profile screens provider and the coins-buy screen use case. The action type comes with each
 * request.
 */
class SessionFactory(
    val serviceLocator: Triple<Provider<*>, Provider<*>, Provider<*>>,
)
