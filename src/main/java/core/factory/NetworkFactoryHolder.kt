package core.factory

/**
 * Holds the given NetworkFactory as self, with no other state.
 */
class NetworkFactoryHolder(factory: NetworkFactory) {

    val self = factory

}
