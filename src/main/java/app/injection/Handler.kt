package app.injection

import javax.inject.Provider

/**
 * The providers of the profile preview view model, read by position: the router, the analytics
 * events and the flow tag. The profile itself comes with each request.
 */
class Handler(
    val serviceLocator: Triple<Provider<*>, Provider<*>, Provider<*>>,
)
