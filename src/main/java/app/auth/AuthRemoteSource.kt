package app.auth

import app.quaterio.QuateRioDispatcher
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile

class AuthRemoteSource(
    private val primaryApi: QuateRioDispatcher,
    private val secondaryApi: QuateRioDispatcher
) {
    // The dispatchers are suspend (String) -> Any? functions that return the value or throw.
    @Suppress("UNCHECKED_CAST")
    suspend fun requestPrimary(id: String) =
        (primaryApi as suspend (String) -> Any?)(id) as Profile

    @Suppress("UNCHECKED_CAST")
    suspend fun requestSecondary(id: String) =
        (secondaryApi as suspend (String) -> Any?)(id)
}
