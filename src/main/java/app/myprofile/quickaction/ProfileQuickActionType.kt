package app.myprofile.quickaction

/**
 * What the quick action tab of the own profile offers; the tab gets the constant's name under the
 * "type" argument, and a missing one means AddCredits.
 */
enum class ProfileQuickActionType {
    /** Opens the screen for buying credits. */
    AddCredits,
    ADD_CARD_REQUEST,
    PAY,
    SEND,
}
