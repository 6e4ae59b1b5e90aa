/*
 * Wraps one FactoryF so it travels as a single value.
 */
package factories

class FactoryHolderF(val factory: FactoryF)
