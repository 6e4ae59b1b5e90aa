package app.specialoffer

/**
 * What the special offer screen shows: count is the number of buyers (the title's argument),
 * chatsCount the number of incoming chats, total the credits of the pack and message the regular
 * price struck through above the discounted one.
 */
data class OfferPriceState(
    @JvmField val count: Int,
    @JvmField val chatsCount: Int,
    @JvmField val total: Int,
    @JvmField val message: CharSequence,
)
