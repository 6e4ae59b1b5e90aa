package di.chained

/** Kind 25 builds the events database on a context, kind 26 reads its DAO. */
typealias ChainedFactory = app.di3.ServiceFactory
