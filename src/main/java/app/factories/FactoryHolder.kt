/*
 * Wraps a single ObjectFactory so it can be passed around as one value.
 */
package app.factories

class FactoryHolder(val factory: ObjectFactory)
