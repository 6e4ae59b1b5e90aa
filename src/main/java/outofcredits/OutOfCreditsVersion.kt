package outofcredits

/**
 * Which out-of-credits screen the chat shows when a message can't be paid for: the config's
 * "resend_message_type" picks V2 with 1, V1 otherwise.
 */
enum class OutOfCreditsVersion {
    OutOfCreditsV1,
    OutOfCreditsV2,
}
