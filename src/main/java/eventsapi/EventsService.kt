package eventsapi

import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents
import retrofit2.http.GET

/**
 * The server's events for the signed-in user (likes, visits and messages that came since the last
 * call) with the user's like and message counters. The path has no leading slash, so Retrofit
 * resolves it against the base URL's path.
 */
interface EventsService {

    @GET("Data.svc/getEvents")
    suspend fun getEvents(): RemoteEvents
}
