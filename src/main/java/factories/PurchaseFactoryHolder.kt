package factories

/**
 * Wraps one PurchaseFactory in a read-only property, with no behaviour of its own.
 */
class PurchaseFactoryHolder(val factory: PurchaseFactory)
