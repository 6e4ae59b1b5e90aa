/*
 * Wraps a SyncFactory and exposes it unchanged as self.
 */
package core.factory

class SyncFactoryHolder(factory: SyncFactory) {
    val self = factory
}
