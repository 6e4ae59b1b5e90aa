package remote

import network.PushTokenApi

/**
 * The server side of the push token: the token and push-click endpoints of [api]. [kind] is the
 * index the workers build it with (3); it picks no other behaviour here.
 */
class TokenRemoteDataSource(
    private val api: PushTokenApi,
    @Suppress("unused") private val kind: Int,
) {

    suspend fun saveFirebaseToken(token: String) {
        api.saveFirebaseToken(token)
    }

    suspend fun savePushClick(clickId: String) {
        api.savePushClick(clickId)
    }
}
