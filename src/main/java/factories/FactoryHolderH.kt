/*
 * Wraps one FactoryH so it travels as a single value.
 */
package factories

class FactoryHolderH(val factory: FactoryH)
