/*
 * Wraps one FactoryG so it travels as a single value.
 */
package factories

class FactoryHolderG(val factory: FactoryG)
