/*
 * Wraps a single Factory reference in an immutable holder.
 */
package app.factory

class FactoryHolder(
    val factory: Factory
)
