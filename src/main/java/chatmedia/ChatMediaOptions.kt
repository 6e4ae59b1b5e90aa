package chatmedia

/**
 * The add-credits screen variants that the remote config value coins_buy_screen selects by [id]:
 * the list of all offers, or one of the best-options screens.
 */
enum class ChatMediaOptions(val id: Long) {
    AllOffers(0L),
    BestOptionsV1(1L),
    BestOptionsV2(2L);

    companion object {
        /** An id that names no variant opens the list of all offers. */
        fun of(id: Long): ChatMediaOptions = entries.firstOrNull { it.id == id } ?: AllOffers
    }
}
