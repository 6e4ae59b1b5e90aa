/*
 * Wraps a StorageFactory and exposes it unchanged as self.
 */
package core.factory

class StorageFactoryHolder(factory: StorageFactory) {
    val self = factory
}
