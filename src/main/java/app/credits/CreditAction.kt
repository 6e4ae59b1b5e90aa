package app.credits

/**
 * An action paid with credits. [id] is what CreditsApi.consumeCredits sends as the action id; the
 * server charges the action by it.
 */
enum class CreditAction(val id: Int) {
    /** Opening a photo that another user sent in a chat. */
    CHAT_OPEN_IMAGE(1),
}
