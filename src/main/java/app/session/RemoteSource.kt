package app.session

import app.search.UserSearchService
import com.evrevel.love.dating.meet.friends.search.internal.data.remote.RemoteBrivoFenUser

/** The swipe screen's cards: a page of the users search (only online ones when [online]), within 10 km as the search asks. */
class RemoteSource internal constructor(private val service: UserSearchService) {

    internal suspend fun fetch(
        men: Boolean,
        women: Boolean,
        online: Boolean,
        minAge: Int,
        maxAge: Int,
        offset: Int,
        count: Int
    ): List<RemoteBrivoFenUser> = service.getCards(men, women, online, minAge, maxAge, 10.toLong(), offset, count)
}
