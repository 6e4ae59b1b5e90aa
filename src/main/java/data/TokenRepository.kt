package data

import remote.TokenRemoteDataSource

/**
 * The push token and push-click reports, sent to the server. [kind] is the index the workers build
 * it with (2); it picks no other behaviour here.
 */
class TokenRepository(
    private val remoteDataSource: TokenRemoteDataSource,
    @Suppress("unused") private val kind: Int,
) {

    suspend fun saveFirebaseToken(token: String) {
        remoteDataSource.saveFirebaseToken(token)
    }

    suspend fun savePushClick(clickId: String) {
        remoteDataSource.savePushClick(clickId)
    }
}
