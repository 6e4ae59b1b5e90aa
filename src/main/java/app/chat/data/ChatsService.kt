/*
 * Retrofit endpoints for chat messages and favourites: each suspend call POSTs a String-keyed map
 * as its body, with wildcards suppressed so Retrofit sees plain Any values.
 */
package app.chat.data

import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.RemoteChats
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.RemoteFavourite

import retrofit2.http.Body
import retrofit2.http.POST

internal interface ChatsService {

    @POST( "Data.svc/messages/get")
    suspend fun getMessages(@Body chatRequest: Map<String, @JvmSuppressWildcards Any>): RemoteChats

    @POST("Data.svc/favorite")
    suspend fun markFavourite(@Body chatRequest: Map<String, @JvmSuppressWildcards Any>): RemoteFavourite
}
