package core.factory

/**
 * Holds the given NetworkFactory as factory, with no other state.
 */
class NetworkFactoryHolder(factory: NetworkFactory) {

    @JvmField val factory = factory

}
