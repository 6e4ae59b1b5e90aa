package factories

/**
 * Wraps one OffersFactory in a read-only property, with no behaviour of its own.
 */
class OffersFactoryHolder(val factory: OffersFactory)
