package di

import app.factory.CreatorFactory
import javax.inject.Provider

/** A screen's view model factory over its creators map (see CreatorFactory). */
typealias ViewModelFactory = CreatorFactory

/** Each view model class of a screen mapped to the provider that builds it. */
typealias ViewModelCreators = Map<Class<*>, Provider<*>>
