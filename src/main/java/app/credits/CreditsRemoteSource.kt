package app.credits

import app.error.ApiError
import creditserrors.NotEnoughCreditsError

/** The credits account on the server, reached through [target]. */
class CreditsRemoteSource(val target: CreditsApi) {

    /**
     * Pays for [action] on the object [objectId]. The server's code "70000" means the balance is
     * too low; any other failure is an ApiError with the server's text.
     */
    suspend fun update(objectId: String, action: CreditAction) {
        val credits = target.consumeCredits(objectId, action.id)
        if (!credits.success) {
            if (credits.errorCode == "70000") {
                throw NotEnoughCreditsError
            }
            throw ApiError(0, 6, credits.errorText, null)
        }
    }
}
