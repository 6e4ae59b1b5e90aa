package billing.result

/**
 * The server did not confirm a store purchase: value is the error code it answered with, message
 * its text.
 */
class VerificationError(val value: String?, message: String?) : Exception(message)
