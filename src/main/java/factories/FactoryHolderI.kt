/*
 * Wraps one ChatType value in a field named factory.
 */
package factories

class FactoryHolderI(val factory: ChatType)
