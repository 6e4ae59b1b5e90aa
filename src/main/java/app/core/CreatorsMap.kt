package app.core

import app.factory.CreatorFactory

/** A screen's view model factory over its read-only map of view model class to provider. */
typealias CreatorsMap = CreatorFactory
