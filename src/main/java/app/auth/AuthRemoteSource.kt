package app.auth

import app.quaterio.QuateRioDispatcher
import utils.unwrap

class AuthRemoteSource(
    private val primaryApi: QuateRioDispatcher,
    private val secondaryApi: QuateRioDispatcher
) {
    suspend fun requestPrimary(id: String) = 
        primaryApi(id).unwrap()
    
    suspend fun requestSecondary(id: String) = 
        secondaryApi(id).unwrap()
}
