package app.init

import javax.inject.Provider

/**
 * The three providers a profile preview or quick-action view model is built from, read by position
 * (see app.injection.Handler and app.injection.SessionFactory).
 */
typealias InstallJob = Triple<Provider<*>, Provider<*>, Provider<*>>
