package app.profile.user

import app.usecase.UseCase
import org.chromium.net.b_2

/**
 * Sends a like for the user with this id (like); the answer is whether the profile is now liked.
 * A refused like fails with the server's error text.
 */
class SetLikeUseCase(
    private val profileSource: b_2,
) : UseCase<String, Boolean>() {
    override suspend fun execute(params: String): Boolean = profileSource.k(params) as Boolean
}
