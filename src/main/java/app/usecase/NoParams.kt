package app.usecase

/** The parameter of a use case that takes none. */
object NoParams

typealias EmptyParams = NoParams

typealias DispatcherHolder = NoParams

typealias Param = NoParams
