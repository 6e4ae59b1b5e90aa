package core.factory

/**
 * Holds the given ChatType as self, with no other state.
 */
class EventFactoryHolder(factory: ChatType) {

    val self = factory

}
