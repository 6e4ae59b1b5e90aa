package app.profile.user

import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import org.chromium.net.b_2

/** Loads another user's profile by its id from the server (getprofile). */
class GetProfileUseCase(
    private val profileSource: b_2,
) : UseCase<String, Profile>() {
    override suspend fun execute(params: String): Profile = profileSource.j(params)
}
