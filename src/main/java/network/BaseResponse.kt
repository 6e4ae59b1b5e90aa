package network

/**
 * A backend answer that tells whether the call succeeded and, when it did not, the server's error
 * text.
 */
interface BaseResponse {
    val errorText: String?

    fun isSuccess(): Boolean
}
