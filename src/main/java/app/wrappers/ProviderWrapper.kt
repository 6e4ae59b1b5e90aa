package app.wrappers

/** The one-provider factory (what it builds from the provider's value is picked by its index). */
typealias ProviderWrapper = app.notifications.ServiceProviderFactory
