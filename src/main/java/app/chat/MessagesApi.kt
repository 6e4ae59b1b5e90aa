/*
 * Retrofit endpoints for chat messages: each posts a loose parameter map as the request body and
 * suspends until the parsed reply arrives.
 */
package app.chat

import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.RemoteChats
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.RemoteMessageAction
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MessagesApi {
    @POST("Data.svc/messages/new")
    suspend fun sendNewMessages(
        @Body parameters: Map<String, @JvmSuppressWildcards Any>
    ): RemoteChats

    /**
     * One endpoint serves several message actions; callers pick the action by the keys they put in
     * the map.
     */
    @POST("Data.svc/messages/action")
    suspend fun sendMessageAction(
        @Body parameters: Map<String, @JvmSuppressWildcards Any>
    ): RemoteMessageAction
}
