package di.scoped

/** Kind 24 opens the "session_data" preferences on the context its provider gives. */
typealias ScopedFactory = app.notifications.ServiceProviderFactory
