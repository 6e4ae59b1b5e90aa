package app.auth

import app.quaterio.QuateRioDispatcher
import result.getOrThrow

class AuthRemoteSource(
    private val primaryApi: QuateRioDispatcher,
    private val secondaryApi: QuateRioDispatcher
) {
    suspend fun requestPrimary(id: String) = 
        primaryApi(id).getOrThrow()
    
    suspend fun requestSecondary(id: String) = 
        secondaryApi(id).getOrThrow()
}
