package core.factory

/**
 * Holds the given ChatType as factory, with no other state.
 */
class EventFactoryHolder(factory: ChatType) {

    @JvmField val factory = factory

}
