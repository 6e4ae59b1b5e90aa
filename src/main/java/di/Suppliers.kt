package di

import javax.inject.Provider

/** A provider in the app's component: get() builds or returns what it stands for. */
typealias ComponentSupplier = Provider<Any>

typealias ProviderSupplier = Provider<Any>

typealias InternalProvider = Provider<Any>
