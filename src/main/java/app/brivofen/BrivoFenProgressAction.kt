package app.brivofen

import app.image.putDate
import app.prefs.StatsStore
import app.search.UserSearchService
import app.usecase.UseCase
import app.util.CollectionUtils
import com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote.RemoteBrivoFen
import config.ConfigManager
import kotlinx.coroutines.flow.first
import java.util.Date
import kotlin.math.min

/**
 * Sends the hot-or-not vote on a card to the server; an answer with success false fails with its
 * errorText. A saved vote raises the activity progress by the step that ProgressResetter takes off
 * for each five idle minutes (up to the bar's 100) and dates the last action, while the progress
 * bar is on.
 */
class BrivoFenProgressAction internal constructor(
    private val service: UserSearchService,
    private val configManager: ConfigManager,
    private val settingsManager: StatsStore,
) : UseCase<BrivoFenParams, RemoteBrivoFen>() {

    override suspend fun execute(params: BrivoFenParams): RemoteBrivoFen {
        val answer = service.setHotOrNot(mapOf("id" to params.userId, "hot" to params.isHot))
        if (!answer.success) throw IllegalStateException(answer.errorText ?: "Vote not saved")
        if (configManager.getBoolean("brivofen_progress_bar")) {
            val current = settingsManager.observeBrivoFenProgress().first() ?: 0
            CollectionUtils.putInt(settingsManager.preferences, "hot_or_not_activity_progress", min(MAX_PROGRESS, current + STEP))
            settingsManager.preferences.putDate("hot_or_not_last_action_date", Date())
        }
        return answer
    }

    private companion object {
        const val STEP = 5
        const val MAX_PROGRESS = 100
    }
}
