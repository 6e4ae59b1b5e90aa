package app.brivofen

import app.search.UserSearchService
import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote.RemoteBrivoFen

/**
 * Sends the hot-or-not vote on a card to the server; an answer with success false fails with its
 * errorText.
 */
class BrivoFenProgressAction internal constructor(private val service: UserSearchService) :
    UseCase<BrivoFenParams, RemoteBrivoFen>() {

    override suspend fun execute(params: BrivoFenParams): RemoteBrivoFen {
        val answer = service.setHotOrNot(mapOf("id" to params.userId, "hot" to params.isHot))
        if (!answer.success) throw IllegalStateException(answer.errorText ?: "Vote not saved")
        return answer
    }
}
